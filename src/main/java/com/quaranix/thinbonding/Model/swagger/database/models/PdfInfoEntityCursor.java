/*
 * Writes PdfInfoEntity objects into an ObjectBox store. put sends four string fields in a first
 * collect call. It then converts three List<String> fields to strings and sends them, with
 * deletedOnServer, in a completing call that returns the stored id. After the id is set and the
 * store is bound, the entity's three to-many lists are saved. The nested Factory supplies cursors
 * of this type.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class PdfInfoEntityCursor extends Cursor<PdfInfoEntity> {
    /**
     * Shared id reader from PdfInfoEntity_, so getId matches the store's reading.
     */
    private static final PdfInfoEntity_.PdfInfoEntityIdGetter ID_GETTER = PdfInfoEntity_.__ID_GETTER;

    private final static int __ID_uuid = PdfInfoEntity_.uuid.id;
    private final static int __ID_title = PdfInfoEntity_.title.id;
    private final static int __ID_sourceUrl = PdfInfoEntity_.sourceUrl.id;
    private final static int __ID_deletedOnServer = PdfInfoEntity_.deletedOnServer.id;
    private final static int __ID_userDescription = PdfInfoEntity_.userDescription.id;
    private final static int __ID_familyUuids = PdfInfoEntity_.familyUuids.id;
    private final static int __ID_industryInfoUuids = PdfInfoEntity_.industryInfoUuids.id;
    private final static int __ID_productUuids = PdfInfoEntity_.productUuids.id;

    /**
     * Each list field has its own converter, which turns its List<String> into one stored String.
     */
    private final StringListConverter familyUuidsConverter = new StringListConverter();
    private final StringListConverter industryInfoUuidsConverter = new StringListConverter();
    private final StringListConverter productUuidsConverter = new StringListConverter();

    public PdfInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdfInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PdfInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(PdfInfoEntity entity) {
        String uuid = entity.getUuid();
        // A null field is sent with id 0 so the native put skips it; the same holds for each
        // nullable field here.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String sourceUrl = entity.getSourceUrl();
        int __id3 = sourceUrl != null ? __ID_sourceUrl : 0;
        String userDescription = entity.getUserDescription();
        int __id4 = userDescription != null ? __ID_userDescription : 0;

        // Opens the put with id 0 and PUT_FLAG_FIRST. These four strings are held until the
        // completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uuid, __id2, title, __id3, sourceUrl, __id4, userDescription);
        List<String> familyUuids = entity.getFamilyUuids();
        int __id7 = familyUuids != null ? __ID_familyUuids : 0;
        // Conversion happens only for a non-null list; a null list is sent as id 0 with null.
        String familyUuidsConverted = __id7 != 0 ? familyUuidsConverter.convertToDatabaseValue(familyUuids) : null;

        List<String> industryInfoUuids = entity.getIndustryInfoUuids();
        int __id8 = industryInfoUuids != null ? __ID_industryInfoUuids : 0;
        String industryInfoUuidsConverted = __id8 != 0 ? industryInfoUuidsConverter.convertToDatabaseValue(industryInfoUuids) : null;

        List<String> productUuids = entity.getProductUuids();
        int __id9 = productUuids != null ? __ID_productUuids : 0;
        String productUuidsConverted = __id9 != 0 ? productUuidsConverter.convertToDatabaseValue(productUuids) : null;

        // Completes the put with the three converted lists in the string slots and
        // deletedOnServer, as 1 or 0, in the first long slot; slots with id 0 are unused. The
        // returned id replaces the entity's.
        long __assignedRealId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id7, familyUuidsConverted, __id8, industryInfoUuidsConverted, __id9, productUuidsConverted, 0, null,
                __ID_deletedOnServer, entity.getDeletedOnServer() ? 1 : 0,
                0, 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);


        entity.setId(__assignedRealId);

        // The to-many lists are applied after the id is set and the store is bound, because each
        // link needs the owner's id.
        attachEntity(entity);
        // Apply to-many relations
        checkApplyToManyToDb(entity.families, FamilyEntity.class);
        checkApplyToManyToDb(entity.industryInfos, IndustryInfoEntity.class);
        checkApplyToManyToDb(entity.products, ProductEntity.class);

        return __assignedRealId;
    }

    private void attachEntity(PdfInfoEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<PdfInfoEntity> {
        @Override
        public Cursor<PdfInfoEntity> createCursor(Transaction tx,
                                                  long cursor,
                                                  BoxStore boxStore) {
            return new PdfInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
