/*
 * Writes IndustryInfoEntity objects into the ObjectBox store, one object per put. put first saves
 * any unsaved to-one targets, then streams the fields in four native collect calls. The first call
 * is flagged as the start; the last is flagged complete, carries the object's id and returns the
 * stored id. Each List<String> field passes through its own StringListConverter, owned by this
 * cursor. After the id is set on the entity, the store is attached and the to-many relations are
 * applied, since they need that id. Instances come from the nested Factory, which
 * IndustryInfoEntity_ hands to the store.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class IndustryInfoEntityCursor extends Cursor<IndustryInfoEntity> {
    /**
     * One converter per list column, created with the cursor and used only inside put.
     */
    private final StringListConverter childrenUuidsConverter = new StringListConverter();
    private final StringListConverter productFamilyUuidsConverter = new StringListConverter();
    private final StringListConverter pdfUuidsConverter = new StringListConverter();
    private final StringListConverter productUuidsConverter = new StringListConverter();
    private final StringListConverter industryInfoGroupingUuidsConverter = new StringListConverter();

    private static final IndustryInfoEntity_.IndustryInfoEntityIdGetter ID_GETTER = IndustryInfoEntity_.__ID_GETTER;


    /**
     * Property ids copied from IndustryInfoEntity_ once at class load; put passes them as slot
     * ids, for example __ID_uuid is 1 and __ID_parentId is 18.
     */
    private static final int __ID_uuid = IndustryInfoEntity_.uuid.id;
    private static final int __ID_name = IndustryInfoEntity_.name.id;
    private static final int __ID_industryCategoryUuid = IndustryInfoEntity_.industryCategoryUuid.id;
    private static final int __ID_deletedOnServer = IndustryInfoEntity_.deletedOnServer.id;
    private static final int __ID_imageGroupBackground = IndustryInfoEntity_.imageGroupBackground.id;
    private static final int __ID_imageIconUrl = IndustryInfoEntity_.imageIconUrl.id;
    private static final int __ID_showsTextOverGraphics = IndustryInfoEntity_.showsTextOverGraphics.id;
    private static final int __ID_code = IndustryInfoEntity_.code.id;
    private static final int __ID_childrenUuids = IndustryInfoEntity_.childrenUuids.id;
    private static final int __ID_productFamilyUuids = IndustryInfoEntity_.productFamilyUuids.id;
    private static final int __ID_parentUuid = IndustryInfoEntity_.parentUuid.id;
    private static final int __ID_pdfUuids = IndustryInfoEntity_.pdfUuids.id;
    private static final int __ID_productUuids = IndustryInfoEntity_.productUuids.id;
    private static final int __ID_sortOrder = IndustryInfoEntity_.sortOrder.id;
    private static final int __ID_languageRegion = IndustryInfoEntity_.languageRegion.id;
    private static final int __ID_industryInfoGroupingUuids = IndustryInfoEntity_.industryInfoGroupingUuids.id;
    private static final int __ID_industryCategoryId = IndustryInfoEntity_.industryCategoryId.id;
    private static final int __ID_parentId = IndustryInfoEntity_.parentId.id;

    public IndustryInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IndustryInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IndustryInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IndustryInfoEntity entity) {
        // A ToOne whose target still needs saving has that target put first through a cursor for
        // its type, so the target id is known by the time getIndustryCategoryId is read for the
        // final collect call.
        ToOne<IndustryCategoryEntity> industryCategory = entity.industryCategory;
        if (industryCategory != null && industryCategory.internalRequiresPutTarget()) {
            Cursor<IndustryCategoryEntity> targetCursor = getRelationTargetCursor(IndustryCategoryEntity.class);
            try {
                industryCategory.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so a failing target put does not leave the relation cursor
                // open.
                targetCursor.close();
            }
        }
        // Same step for the self-relation parent, whose target is another IndustryInfoEntity and
        // whose id is read through getParentId in the final call.
        ToOne<IndustryInfoEntity> parent = entity.parent;
        if (parent != null && parent.internalRequiresPutTarget()) {
            Cursor<IndustryInfoEntity> targetCursor = getRelationTargetCursor(IndustryInfoEntity.class);
            try {
                parent.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String uuid = entity.getUuid();
        // A null value gets slot id 0, which tells the collect call to skip that slot: with a null
        // name, __id2 is 0 and no name is written.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String industryCategoryUuid = entity.getIndustryCategoryUuid();
        int __id3 = industryCategoryUuid != null ? __ID_industryCategoryUuid : 0;
        String imageGroupBackground = entity.getImageGroupBackground();
        int __id4 = imageGroupBackground != null ? __ID_imageGroupBackground : 0;
        // First of four collect calls: PUT_FLAG_FIRST opens the write, and the id argument is 0
        // because only the last call carries the real id.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, uuid, __id2, name, __id3, industryCategoryUuid, __id4, imageGroupBackground);
        String imageIconUrl = entity.getImageIconUrl();
        int __id5 = imageIconUrl != null ? __ID_imageIconUrl : 0;
        String code = entity.getCode();
        int __id6 = code != null ? __ID_code : 0;
        List<String> childrenUuids = entity.getChildrenUuids();
        int __id7 = childrenUuids != null ? __ID_childrenUuids : 0;
        List<String> productFamilyUuids = entity.getProductFamilyUuids();
        // A list is converted only when present; a null productFamilyUuids gets slot 0 and a null
        // value, so the converter is never handed null.
        collect400000(this.cursor, 0, 0, __id5, imageIconUrl, __id6, code, __id7, __id7 != 0 ? this.childrenUuidsConverter.convertToDatabaseValue(childrenUuids) : null, productFamilyUuids != null ? __ID_productFamilyUuids : 0, productFamilyUuids != null ? this.productFamilyUuidsConverter.convertToDatabaseValue(productFamilyUuids) : null);
        String parentUuid = entity.getParentUuid();
        int __id8 = parentUuid != null ? __ID_parentUuid : 0;
        List<String> pdfUuids = entity.getPdfUuids();
        int __id9 = pdfUuids != null ? __ID_pdfUuids : 0;
        List<String> productUuids = entity.getProductUuids();
        int __id10 = productUuids != null ? __ID_productUuids : 0;
        String languageRegion = entity.getLanguageRegion();
        int __id11 = languageRegion != null ? __ID_languageRegion : 0;
        // Third call, carrying parentUuid, the converted pdfUuids and productUuids, and
        // languageRegion, each skipped through slot 0 when null.
        collect400000(this.cursor, 0, 0, __id8, parentUuid, __id9, __id9 != 0 ? this.pdfUuidsConverter.convertToDatabaseValue(pdfUuids) : null, __id10, __id10 != 0 ? this.productUuidsConverter.convertToDatabaseValue(productUuids) : null, __id11, languageRegion);
        List<String> industryInfoGroupingUuids = entity.getIndustryInfoGroupingUuids();
        int __id12 = industryInfoGroupingUuids != null ? __ID_industryInfoGroupingUuids : 0;
        Integer sortOrder = entity.getSortOrder();
        int __id13 = sortOrder != null ? __ID_sortOrder : 0;
        Boolean showsTextOverGraphics = entity.getShowsTextOverGraphics();
        // The last call is flagged PUT_FLAG_COMPLETE and passes entity.getId(), where 0 asks the
        // store for a new id; it returns the id used. Numeric slots take longs, so sortOrder is
        // widened and booleans become 1 or 0. deletedOnServer is primitive and always written,
        // while a null showsTextOverGraphics gets slot 0. The trailing zero ids and nulls fill
        // slots this entity does not use.
        long newId = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, __id12, __id12 != 0 ? this.industryInfoGroupingUuidsConverter.convertToDatabaseValue(industryInfoGroupingUuids) : null, 0, null, 0, null, 0, null, __ID_industryCategoryId, entity.getIndustryCategoryId(), __ID_parentId, entity.getParentId(), __id13, __id13 != 0 ? sortOrder.intValue() : 0L, __ID_deletedOnServer, entity.getDeletedOnServer() ? 1 : 0, showsTextOverGraphics != null ? __ID_showsTextOverGraphics : 0, (showsTextOverGraphics == null || !showsTextOverGraphics.booleanValue()) ? 0 : 1, 0, 0, 0, 0.0f, 0, 0.0d);
        // Stores the returned id on the object, so a later put of the same object carries a
        // nonzero id instead of 0.
        entity.setId(newId);
        // Gives the entity the store so its relation fields can reach it later.
        attachEntity(entity);
        // To-many links are applied only after newId is known, since each link refers to this
        // object's id; children is the backlink of parent, the other four are standalone.
        checkApplyToManyToDb(entity.children, IndustryInfoEntity.class);
        checkApplyToManyToDb(entity.families, FamilyEntity.class);
        checkApplyToManyToDb(entity.pdfs, PdfInfoEntity.class);
        checkApplyToManyToDb(entity.products, ProductEntity.class);
        checkApplyToManyToDb(entity.industryInfoGroupings, IndustryInfoGroupingEntity.class);
        return newId;
    }

    private void attachEntity(IndustryInfoEntity entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }


    /**
     * Lets IndustryInfoEntity_.__CURSOR_FACTORY create one cursor per native cursor handle the
     * store opens within a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<IndustryInfoEntity> {
        @Override
        public Cursor<IndustryInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IndustryInfoEntityCursor(tx, cursor, boxStore);
        }
    }


}
