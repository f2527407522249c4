/*
 * Writes FamilyEntity objects into the ObjectBox store. put gathers the entity's non-null values
 * over four native collect calls. The first call is flagged PUT_FLAG_FIRST, and the last is
 * flagged PUT_FLAG_COMPLETE and returns the record id, which is written back to the entity. Only
 * after that does it attach the store and apply pending to-many changes, so those relations see
 * the saved id. Property ids come from FamilyEntity_, and each string list passes through its own
 * converter before storage. Factory lets the library build this cursor for a transaction.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for {@link FamilyEntity}. Used internally by ObjectBox; code may change.
 */
public final class FamilyEntityCursor extends Cursor<FamilyEntity> {
    /**
     * Shared with FamilyEntity_, so this cursor and the library's id lookups read an entity's id
     * the same way.
     */
    private static final FamilyEntity_.FamilyEntityIdGetter ID_GETTER = FamilyEntity_.__ID_GETTER;

    /**
     * Property ids cached from FamilyEntity_, where uuid is 1, deletedOnServer is 5 and
     * recommendationUuids is 15. The id property has no entry because the id goes in as the key of
     * the final collect call.
     */
    private final static int __ID_uuid = FamilyEntity_.uuid.id;
    private final static int __ID_name = FamilyEntity_.name.id;
    private final static int __ID_code = FamilyEntity_.code.id;
    private final static int __ID_color = FamilyEntity_.color.id;
    private final static int __ID_deletedOnServer = FamilyEntity_.deletedOnServer.id;
    private final static int __ID_nameForGrouping = FamilyEntity_.nameForGrouping.id;
    private final static int __ID_familyIconUrl = FamilyEntity_.familyIconUrl.id;
    private final static int __ID_familyDescription = FamilyEntity_.familyDescription.id;
    private final static int __ID_languageRegion = FamilyEntity_.languageRegion.id;
    private final static int __ID_sortOrder = FamilyEntity_.sortOrder.id;
    private final static int __ID_pdfUuids = FamilyEntity_.pdfUuids.id;
    private final static int __ID_products = FamilyEntity_.products.id;
    private final static int __ID_industryInfoUuids = FamilyEntity_.industryInfoUuids.id;
    private final static int __ID_matchUuids = FamilyEntity_.matchUuids.id;
    private final static int __ID_recommendationUuids = FamilyEntity_.recommendationUuids.id;

    /**
     * One converter per list field. Each turns a List<String> into the String the property stores,
     * matching FamilyEntity_, which declares String.class as the stored type and List.class as the
     * entity's type.
     */
    private final com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter pdfUuidsConverter = new com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter();
    private final com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter productsConverter = new com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter();
    private final com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter industryInfoUuidsConverter = new com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter();
    private final com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter matchUuidsConverter = new com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter();
    private final com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter recommendationUuidsConverter = new com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter();

    public FamilyEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FamilyEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FamilyEntity entity) {
        // Delegates to the shared id getter, which calls the entity's getId.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(FamilyEntity entity) {
        // A null value gets slot id 0, and the collect call skips slots with id 0, so nulls are
        // not written. For example, a null color makes __id4 0 and color is passed on as null.
        String uuid = entity.getUuid();
        int __id1 = uuid != null ? __ID_uuid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String code = entity.getCode();
        int __id3 = code != null ? __ID_code : 0;
        String color = entity.getColor();
        int __id4 = color != null ? __ID_color : 0;

        // Opens the put with PUT_FLAG_FIRST. The key argument stays 0 in every call but the last,
        // which carries the entity's id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uuid, __id2, name, __id3, code, __id4, color);

        String nameForGrouping = entity.getNameForGrouping();
        int __id6 = nameForGrouping != null ? __ID_nameForGrouping : 0;
        String familyIconUrl = entity.getFamilyIconUrl();
        int __id7 = familyIconUrl != null ? __ID_familyIconUrl : 0;
        String familyDescription = entity.getFamilyDescription();
        int __id8 = familyDescription != null ? __ID_familyDescription : 0;
        String languageRegion = entity.getLanguageRegion();
        int __id9 = languageRegion != null ? __ID_languageRegion : 0;

        collect400000(cursor, 0, 0,
                __id6, nameForGrouping, __id7, familyIconUrl, __id8, familyDescription, __id9, languageRegion);

        // A converter runs only when its slot id is non-zero, so a null list is never handed to
        // convertToDatabaseValue.
        List<String> pdfUuids = entity.getPdfUuids();
        int __id11 = pdfUuids != null ? __ID_pdfUuids : 0;
        List<String> products = entity.getProducts();
        int __id12 = products != null ? __ID_products : 0;
        List<String> industryInfoUuids = entity.getIndustryInfoUuids();
        int __id13 = industryInfoUuids != null ? __ID_industryInfoUuids : 0;
        List<String> matchUuids = entity.getMatchUuids();
        int __id14 = matchUuids != null ? __ID_matchUuids : 0;

        collect400000(cursor, 0, 0,
                __id11, __id11 != 0 ? pdfUuidsConverter.convertToDatabaseValue(pdfUuids) : null, __id12, __id12 != 0 ? productsConverter.convertToDatabaseValue(products) : null,
        __id13, __id13 != 0 ? industryInfoUuidsConverter.convertToDatabaseValue(industryInfoUuids) : null, __id14, __id14 != 0 ? matchUuidsConverter.convertToDatabaseValue(matchUuids) : null);

        List<String> recommendationUuids = entity.getRecommendationUuids();
        int __id15 = recommendationUuids != null ? __ID_recommendationUuids : 0;
        // sortOrder is an Integer. When it is null, its slot id is 0 and the call passes a literal
        // 0 instead of unboxing null, which would throw.
        Integer sortOrder = entity.getSortOrder();
        int __id10 = sortOrder != null ? __ID_sortOrder : 0;

        // The final call puts the converted recommendations in one string slot and leaves the
        // other two string slots and the byte-array slot empty. sortOrder and deletedOnServer go
        // into numeric slots. deletedOnServer always carries its id and is stored as 1 or 0. The
        // trailing zeros fill unused numeric slots, and PUT_FLAG_COMPLETE finishes the record and
        // returns its id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id15, __id15 != 0 ? recommendationUuidsConverter.convertToDatabaseValue(recommendationUuids) : null, 0, null, 0, null,
                0, null, __id10, __id10 != 0 ? sortOrder : 0, __ID_deletedOnServer, entity.getDeletedOnServer() ? 1 : 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put update this record instead of adding a new one, and
        // the to-many steps below need it.
        entity.setId(__assignedId);

        // Gives the entity the store so its relations can be resolved after the put.
        attachEntity(entity);
        // Applies pending changes in each to-many list. These calls come after setId so the source
        // object's id is known.
        checkApplyToManyToDb(entity.pdfs, PdfInfoEntity.class);
        checkApplyToManyToDb(entity.relatedProducts, ProductEntity.class);
        checkApplyToManyToDb(entity.industryInfos, IndustryInfoEntity.class);
        checkApplyToManyToDb(entity.matches, MatchEntity.class);
        checkApplyToManyToDb(entity.recommendations, RecommendationEntity.class);
        return __assignedId;
    }

    private void attachEntity(FamilyEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<FamilyEntity> {
        @Override
        public Cursor<FamilyEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FamilyEntityCursor(tx, cursor, boxStore);
        }
    }
}
