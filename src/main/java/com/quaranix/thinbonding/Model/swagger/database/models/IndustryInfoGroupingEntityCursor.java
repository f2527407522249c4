/*
 * Writes IndustryInfoGroupingEntity objects into an ObjectBox store. put reads each field and
 * pairs every non-null value with the property id cached from IndustryInfoGroupingEntity_. It
 * sends these to the native cursor in two collect calls: a first call flagged PUT_FLAG_FIRST with
 * four strings, then a completing call that carries the rest and returns the stored id. Once that
 * id is set on the entity, the entity is bound to the store and its two to-many lists are saved.
 * The nested Factory is how IndustryInfoGroupingEntity_ hands out cursors of this type.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class IndustryInfoGroupingEntityCursor extends Cursor<IndustryInfoGroupingEntity> {
    /**
     * Shared id reader taken from the metadata class, so getId reads ids the same way the store
     * does.
     */
    private static final IndustryInfoGroupingEntity_.IndustryInfoGroupingEntityIdGetter ID_GETTER = IndustryInfoGroupingEntity_.__ID_GETTER;

    /**
     * Property ids are read once from the metadata class, and put uses them to tag each value it
     * writes; uuid, for example, goes out under id 1.
     */
    private final static int __ID_uuid = IndustryInfoGroupingEntity_.uuid.id;
    private final static int __ID_name = IndustryInfoGroupingEntity_.name.id;
    private final static int __ID_deletedOnServer = IndustryInfoGroupingEntity_.deletedOnServer.id;
    private final static int __ID_productGroupingName = IndustryInfoGroupingEntity_.productGroupingName.id;
    private final static int __ID_sortOrder = IndustryInfoGroupingEntity_.sortOrder.id;
    private final static int __ID_industryInfoUuids = IndustryInfoGroupingEntity_.industryInfoUuids.id;
    private final static int __ID_productUuids = IndustryInfoGroupingEntity_.productUuids.id;
    private final static int __ID_languageRegion = IndustryInfoGroupingEntity_.languageRegion.id;

    /**
     * Each list field has its own converter, which turns a List<String> into the single String
     * kept in its column.
     */
    private final StringListConverter industryInfoUuidsConverter = new StringListConverter();
    private final StringListConverter productUuidsConverter = new StringListConverter();

    public IndustryInfoGroupingEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IndustryInfoGroupingEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IndustryInfoGroupingEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IndustryInfoGroupingEntity entity) {
        String uuid = entity.getUuid();
        // A null field gets id 0 instead of its property id, which makes the native put skip that
        // slot; every nullable field below follows the same pattern.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String productGroupingName = entity.getProductGroupingName();
        int __id4 = productGroupingName != null ? __ID_productGroupingName : 0;
        List<String> entityIndustryInfoUuids = entity.getIndustryInfoUuids();
        int __id6 = entityIndustryInfoUuids != null ? __ID_industryInfoUuids : 0;
        // The converter runs only for a non-null list; a null list goes out as id 0 with a null
        // string.
        String entityIndustryInfoUuidsConverted = __id6 != 0 ? industryInfoUuidsConverter.convertToDatabaseValue(entityIndustryInfoUuids) : null;

        // Opens the put with id 0 and PUT_FLAG_FIRST; these four strings are held until the
        // completing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uuid, __id2, name, __id4, productGroupingName, __id6, entityIndustryInfoUuidsConverted);

        List<String> entityProductUuids = entity.getProductUuids();
        int __id8 = entityProductUuids != null ? __ID_productUuids : 0;
        String languageRegion = entity.getLanguageRegion();
        int __id9 = languageRegion != null ? __ID_languageRegion : 0;
        String entityProductUuidsConverted = __id8 != 0 ? productUuidsConverter.convertToDatabaseValue(entityProductUuids) : null;

        Integer sortOrder = entity.getSortOrder();
        // sortOrder is a nullable Integer, so the value argument below tests __id3 before
        // unboxing; passing a null Integer straight through would throw NullPointerException.
        int __id3 = sortOrder != null ? __ID_sortOrder : 0;

        // Completes the put with the entity's current id; slots given id 0 are unused.
        // deletedOnServer is written on every put, as 1 or 0. The returned id is the one the store
        // actually used.
        long __assignedRealId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id8, entityProductUuidsConverted, __id9, languageRegion,
                0, null, 0, null,
                __id3, __id3 != 0 ? sortOrder : 0,
                __ID_deletedOnServer, entity.getDeletedOnServer() ? 1 : 0,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);


        entity.setId(__assignedRealId);

        // The store is bound and the to-many lists are applied only after the id is set, because
        // each link needs the owner's id.
        attachEntity(entity);
        // Apply to-many relations
        checkApplyToManyToDb(entity.industryInfos, IndustryInfoEntity.class);
        checkApplyToManyToDb(entity.products, ProductEntity.class);

        return __assignedRealId;
    }

    private void attachEntity(IndustryInfoGroupingEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<IndustryInfoGroupingEntity> {
        @Override
        public Cursor<IndustryInfoGroupingEntity> createCursor(Transaction tx,
                                                              long cursor,
                                                              BoxStore boxStore) {
            return new IndustryInfoGroupingEntityCursor(tx, cursor, boxStore);
        }
    }
}
