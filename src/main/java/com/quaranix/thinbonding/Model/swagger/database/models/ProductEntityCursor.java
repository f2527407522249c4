/*
 * Writes ProductEntity objects into ObjectBox through a native cursor handle. put reads each
 * property from the entity and pairs it with the model property id cached from ProductEntity_. It
 * then passes them to the store in a run of collect calls: the first carries PUT_FLAG_FIRST, five
 * middle calls add strings and converted lists, and the last carries PUT_FLAG_COMPLETE along with
 * the numeric values and returns the row id. Once that id is set on the entity, put attaches the
 * store and saves the five to-many lists. ProductEntity_ creates cursors through the nested
 * Factory.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ProductEntityCursor extends Cursor<ProductEntity> {
    /**
     * Used by getId below. It only calls ProductEntity.getId().
     */
    private final static ProductEntity_.ProductEntityIdGetter ID_GETTER = ProductEntity_.__ID_GETTER;

    /**
     * Model property ids, read from ProductEntity_ once when this class loads, so ProductEntity_
     * is initialised before any cursor exists. put sends these ids, not the ordinals, to the
     * store. Each local __idN in put is named after the property id it carries.
     */
    private final static int __ID_uuid = ProductEntity_.uuid.id;
    private final static int __ID_name = ProductEntity_.name.id;
    private final static int __ID_code = ProductEntity_.code.id;
    private final static int __ID_deletedOnServer = ProductEntity_.deletedOnServer.id;
    private final static int __ID_parentFamilyUuids = ProductEntity_.parentFamilyUuids.id;
    private final static int __ID_productDescrip = ProductEntity_.productDescrip.id;
    private final static int __ID_applicationIdeas = ProductEntity_.applicationIdeas.id;
    private final static int __ID_thicknessTapeNoLiner = ProductEntity_.thicknessTapeNoLiner.id;
    private final static int __ID_thicknessLiner = ProductEntity_.thicknessLiner.id;
    private final static int __ID_thicknessTotal = ProductEntity_.thicknessTotal.id;
    private final static int __ID_carrier = ProductEntity_.carrier.id;
    private final static int __ID_linerType = ProductEntity_.linerType.id;
    private final static int __ID_adhesionMetal = ProductEntity_.adhesionMetal.id;
    private final static int __ID_adhesionHsePlastic = ProductEntity_.adhesionHsePlastic.id;
    private final static int __ID_adhesionLsePlastic = ProductEntity_.adhesionLsePlastic.id;
    private final static int __ID_adhesionFoam = ProductEntity_.adhesionFoam.id;
    private final static int __ID_chemResistance = ProductEntity_.chemResistance.id;
    private final static int __ID_tempLowF = ProductEntity_.tempLowF.id;
    private final static int __ID_tempHighF = ProductEntity_.tempHighF.id;
    private final static int __ID_masterSize = ProductEntity_.masterSize.id;
    private final static int __ID_sortOrder = ProductEntity_.sortOrder.id;
    private final static int __ID_imageIconUrl = ProductEntity_.imageIconUrl.id;
    private final static int __ID_imageFullSizeUrl = ProductEntity_.imageFullSizeUrl.id;
    private final static int __ID_languageRegion = ProductEntity_.languageRegion.id;
    private final static int __ID_pdfUuids = ProductEntity_.pdfUuids.id;
    private final static int __ID_industryInfoGroupingUuids = ProductEntity_.industryInfoGroupingUuids.id;
    private final static int __ID_industryInfoUuids = ProductEntity_.industryInfoUuids.id;
    private final static int __ID_recommendationUuids = ProductEntity_.recommendationUuids.id;

    /**
     * There is one StringListConverter per list property, held by each cursor instance. put uses
     * them only for lists that are not null.
     */
    private final StringListConverter parentFamilyUuidsConverter = new StringListConverter();

    private final StringListConverter pdfUuidsConverter = new StringListConverter();

    private final StringListConverter industryInfoGroupingUuidsConverter = new StringListConverter();

    private final StringListConverter industryInfoUuidsConverter = new StringListConverter();

    private final StringListConverter recommendationUuidsConverter = new StringListConverter();

    /**
     * The handle arrives through Factory. ProductEntity_.__INSTANCE gives the base class the
     * entity's property layout.
     */
    public ProductEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProductEntity entity) {
        // Each value is paired with its property id, or with 0 when the value is null, so a null
        // field fills no slot in the row. For example, a product whose name is null sends 0 and
        // null in the name slot.
        String uuid = entity.getUuid();
        int __id1 = uuid != null ? __ID_uuid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String code = entity.getCode();
        int __id3 = code != null ? __ID_code : 0;
        // A list is turned into its stored String form only when it is not null, because the
        // converter call sits behind the id check in the first chunk.
        List<String> parentFamilyUuids = entity.getParentFamilyUuids();
        int __id5 = parentFamilyUuids != null ? __ID_parentFamilyUuids : 0;

        // First chunk of a multi-part put
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, uuid, __id2, name, __id3, code,
                __id5, __id5 != 0 ? parentFamilyUuidsConverter.convertToDatabaseValue(parentFamilyUuids) : null);

        // The middle chunks pass 0 as both key and flags. Only the final call's key is used, and
        // these chunks mark neither the start nor the end of the put.
        String productDescrip = entity.getProductDescrip();
        int __id6 = productDescrip != null ? __ID_productDescrip : 0;
        String applicationIdeas = entity.getApplicationIdeas();
        int __id7 = applicationIdeas != null ? __ID_applicationIdeas : 0;
        String thicknessTapeNoLiner = entity.getThicknessTapeNoLiner();
        int __id8 = thicknessTapeNoLiner != null ? __ID_thicknessTapeNoLiner : 0;
        String thicknessLiner = entity.getThicknessLiner();
        int __id9 = thicknessLiner != null ? __ID_thicknessLiner : 0;

        collect400000(cursor, 0, 0, __id6, productDescrip, __id7, applicationIdeas, __id8, thicknessTapeNoLiner,
                __id9, thicknessLiner);

        String thicknessTotal = entity.getThicknessTotal();
        int __id10 = thicknessTotal != null ? __ID_thicknessTotal : 0;
        String carrier = entity.getCarrier();
        int __id11 = carrier != null ? __ID_carrier : 0;
        String linerType = entity.getLinerType();
        int __id12 = linerType != null ? __ID_linerType : 0;
        String adhesionMetal = entity.getAdhesionMetal();
        int __id13 = adhesionMetal != null ? __ID_adhesionMetal : 0;

        collect400000(cursor, 0, 0, __id10, thicknessTotal, __id11, carrier, __id12, linerType, __id13, adhesionMetal);

        String adhesionHsePlastic = entity.getAdhesionHsePlastic();
        int __id14 = adhesionHsePlastic != null ? __ID_adhesionHsePlastic : 0;
        String adhesionLsePlastic = entity.getAdhesionLsePlastic();
        int __id15 = adhesionLsePlastic != null ? __ID_adhesionLsePlastic : 0;
        String adhesionFoam = entity.getAdhesionFoam();
        int __id16 = adhesionFoam != null ? __ID_adhesionFoam : 0;
        String chemResistance = entity.getChemResistance();
        int __id17 = chemResistance != null ? __ID_chemResistance : 0;

        collect400000(cursor, 0, 0, __id14, adhesionHsePlastic, __id15, adhesionLsePlastic, __id16, adhesionFoam,
                __id17, chemResistance);

        // imageIconUrl (id 22) goes in this chunk while sortOrder (id 21) waits for the last call.
        // String slots and numeric slots are filled by different collect calls.
        String tempLowF = entity.getTempLowF();
        int __id18 = tempLowF != null ? __ID_tempLowF : 0;
        String tempHighF = entity.getTempHighF();
        int __id19 = tempHighF != null ? __ID_tempHighF : 0;
        String masterSize = entity.getMasterSize();
        int __id20 = masterSize != null ? __ID_masterSize : 0;
        String imageIconUrl = entity.getImageIconUrl();
        int __id22 = imageIconUrl != null ? __ID_imageIconUrl : 0;

        collect400000(cursor, 0, 0, __id18, tempLowF, __id19, tempHighF, __id20, masterSize, __id22, imageIconUrl);

        // Two plain strings and two converted lists share this chunk, under the same null rule.
        String imageFullSizeUrl = entity.getImageFullSizeUrl();
        int __id23 = imageFullSizeUrl != null ? __ID_imageFullSizeUrl : 0;
        String languageRegion = entity.getLanguageRegion();
        int __id24 = languageRegion != null ? __ID_languageRegion : 0;
        List<String> pdfUuids = entity.getPdfUuids();
        int __id25 = pdfUuids != null ? __ID_pdfUuids : 0;
        List<String> industryInfoGroupingUuids = entity.getIndustryInfoGroupingUuids();
        int __id26 = industryInfoGroupingUuids != null ? __ID_industryInfoGroupingUuids : 0;

        collect400000(cursor, 0, 0, __id23, imageFullSizeUrl, __id24, languageRegion,
                __id25, __id25 != 0 ? pdfUuidsConverter.convertToDatabaseValue(pdfUuids) : null,
                __id26, __id26 != 0 ? industryInfoGroupingUuidsConverter.convertToDatabaseValue(industryInfoGroupingUuids) : null);

        List<String> industryInfoUuids = entity.getIndustryInfoUuids();
        int __id27 = industryInfoUuids != null ? __ID_industryInfoUuids : 0;
        List<String> recommendationUuids = entity.getRecommendationUuids();
        int __id28 = recommendationUuids != null ? __ID_recommendationUuids : 0;
        // sortOrder is a nullable Integer stored in a long slot. A value of 5 sends __ID_sortOrder
        // with 5L, while null sends 0 and 0L, so nothing is written for it.
        Integer sortOrder = entity.getSortOrder();
        // The final call passes entity.getId() as the key: ObjectBox treats 0 as a new object and
        // returns the id it assigns, and otherwise writes over the row with that id.
        // deletedOnServer is a primitive boolean, so its id is always sent, with 1L or 0L. Every
        // unused slot gets id 0.
        int __id21 = sortOrder != null ? __ID_sortOrder : 0;

        // Final chunk completes the put and assigns the id
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id27, __id27 != 0 ? industryInfoUuidsConverter.convertToDatabaseValue(industryInfoUuids) : null,
                __id28, __id28 != 0 ? recommendationUuidsConverter.convertToDatabaseValue(recommendationUuids) : null,
                0, null, 0, null,
                __id21, __id21 != 0 ? sortOrder.intValue() : 0L, __ID_deletedOnServer, entity.getDeletedOnServer() ? 1L : 0L,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The id must be on the entity before the to-many lists are saved, because their links use
        // this object's id as the source.
        entity.setId(__assignedId);

        // Gives the entity the store so that its relation fields can reach the database after this
        // write.
        attachEntity(entity);
        // Each call writes the pending changes of one to-many list through this cursor, so they
        // belong to the same transaction as the row.
        checkApplyToManyToDb(entity.families, FamilyEntity.class);
        checkApplyToManyToDb(entity.pdfs, PdfInfoEntity.class);
        checkApplyToManyToDb(entity.industryInfoGroupings, IndustryInfoGroupingEntity.class);
        checkApplyToManyToDb(entity.industryInfos, IndustryInfoEntity.class);
        checkApplyToManyToDb(entity.recommendations, RecommendationEntity.class);
        // The same id that was just set on the entity.
        return __assignedId;
    }

    /**
     * Copies the base class's boxStoreForEntities into the entity's __boxStore field. put calls it
     * only after the id is known.
     */
    private void attachEntity(ProductEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Returned by ProductEntity_.getCursorFactory. createCursor wraps each native handle in a new
     * ProductEntityCursor bound to the given transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<ProductEntity> {
        @Override
        public Cursor<ProductEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ProductEntityCursor(tx, cursorHandle, boxStore);
        }
    }
}
