/*
 * Writes IndustryCategoryEntity objects into the ObjectBox store in two native collect calls. The
 * first, flagged PUT_FLAG_FIRST, fills four string slots. The second, flagged PUT_FLAG_COMPLETE,
 * adds the remaining values and returns the assigned id, which is written back to the entity. The
 * cursor then attaches the store and applies the industryInfos to-many list. Property ids come
 * from IndustryCategoryEntity_, and the industryInfoObjects string list passes through a
 * converter.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link IndustryCategoryEntity}. Used internally by ObjectBox; code may change.
 */
public final class IndustryCategoryEntityCursor extends Cursor<IndustryCategoryEntity> {
    private static final IndustryCategoryEntity_.IndustryCategoryEntityIdGetter ID_GETTER = IndustryCategoryEntity_.__ID_GETTER;

    /**
     * Cached property ids. The id property has no entry because the id goes in as the key of the
     * final collect call.
     */
    private final static int __ID_uuid = IndustryCategoryEntity_.uuid.id;
    private final static int __ID_name = IndustryCategoryEntity_.name.id;
    private final static int __ID_deletedOnServer = IndustryCategoryEntity_.deletedOnServer.id;
    private final static int __ID_industryInfoObjects = IndustryCategoryEntity_.industryInfoObjects.id;
    private final static int __ID_imageCellBackgroundUrl = IndustryCategoryEntity_.imageCellBackgroundUrl.id;
    private final static int __ID_imageIconUrl = IndustryCategoryEntity_.imageIconUrl.id;
    private final static int __ID_sortOrder = IndustryCategoryEntity_.sortOrder.id;
    private final static int __ID_languageRegion = IndustryCategoryEntity_.languageRegion.id;

    /**
     * Turns the industryInfoObjects list into the String stored for it. It is called only when the
     * list is non-null.
     */
    private final com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter industryInfoObjectsConverter = new com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter();

    public IndustryCategoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IndustryCategoryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IndustryCategoryEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(IndustryCategoryEntity entity) {
        // A null value gets slot id 0 and is skipped. The first call packs uuid, name, the
        // converted list and imageCellBackgroundUrl into its four string slots.
        String uuid = entity.getUuid();
        int __id1 = uuid != null ? __ID_uuid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        List<String> industryInfoObjects = entity.getIndustryInfoObjects();
        int __id4 = industryInfoObjects != null ? __ID_industryInfoObjects : 0;
        String imageCellBackgroundUrl = entity.getImageCellBackgroundUrl();
        int __id5 = imageCellBackgroundUrl != null ? __ID_imageCellBackgroundUrl : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uuid, __id2, name, __id4, __id4 != 0 ? industryInfoObjectsConverter.convertToDatabaseValue(industryInfoObjects) : null, __id5, imageCellBackgroundUrl);

        String imageIconUrl = entity.getImageIconUrl();
        int __id6 = imageIconUrl != null ? __ID_imageIconUrl : 0;
        String languageRegion = entity.getLanguageRegion();
        int __id8 = languageRegion != null ? __ID_languageRegion : 0;
        // A null sortOrder gets slot id 0 and a literal 0 value, which avoids unboxing null.
        Integer sortOrder = entity.getSortOrder();
        int __id7 = sortOrder != null ? __ID_sortOrder : 0;

        // Uses two of the three string slots and leaves the byte-array slot empty. sortOrder and
        // deletedOnServer go into numeric slots, and deletedOnServer always carries its id, stored
        // as 1 or 0. The trailing zeros fill unused numeric slots.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, imageIconUrl, __id8, languageRegion, 0, null, 0, null,
                __id7, __id7 != 0 ? sortOrder : 0, __ID_deletedOnServer, entity.getDeletedOnServer() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so later puts update this record and the to-many step below knows the
        // source id.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Applies pending changes to the industryInfos relation. This is separate from the
        // industryInfoObjects string column written above.
        checkApplyToManyToDb(entity.industryInfos, IndustryInfoEntity.class);
        return __assignedId;
    }

    private void attachEntity(IndustryCategoryEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<IndustryCategoryEntity> {
        @Override
        public Cursor<IndustryCategoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IndustryCategoryEntityCursor(tx, cursor, boxStore);
        }
    }
}
