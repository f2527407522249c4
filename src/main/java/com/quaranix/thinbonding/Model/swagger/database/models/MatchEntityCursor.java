/*
 * Writes MatchEntity objects into an ObjectBox store. put first saves any target still waiting to
 * be stored on its three to-one links, substrateA, substrateB and family, each through its own
 * short-lived SubstrateEntity or FamilyEntity cursor. It then sends four uuid strings in a first
 * collect call. A completing call sends the rest, including the three link ids, and returns the
 * stored id. That id is set back on the entity, and the entity is bound to the store.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class MatchEntityCursor extends Cursor<MatchEntity> {
    /**
     * Shared id reader from MatchEntity_, so getId reads ids the same way the store does.
     */
    private static final MatchEntity_.MatchEntityIdGetter ID_GETTER = MatchEntity_.__ID_GETTER;

    private final static int __ID_uuid = MatchEntity_.uuid.id;
    private final static int __ID_substrateAUuid = MatchEntity_.substrateAUuid.id;
    private final static int __ID_substrateBUuid = MatchEntity_.substrateBUuid.id;
    private final static int __ID_matchedFamilyUuid = MatchEntity_.matchedFamilyUuid.id;
    private final static int __ID_deletedOnServer = MatchEntity_.deletedOnServer.id;
    private final static int __ID_sortOrder = MatchEntity_.sortOrder.id;
    private final static int __ID_languageRegion = MatchEntity_.languageRegion.id;

    /**
     * Ids of the long columns that hold the linked objects' ids. put passes them on every call,
     * because their values are primitives and can't be null.
     */
    private final static int __ID_substrateAId = MatchEntity_.substrateAId.id;
    private final static int __ID_substrateBId = MatchEntity_.substrateBId.id;
    private final static int __ID_familyId = MatchEntity_.familyId.id;

    public MatchEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MatchEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MatchEntity entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(MatchEntity entity) {
        ToOne<SubstrateEntity> substrateA = entity.substrateA;
        // A link is put only when its target still needs saving; a null or already-stored link is
        // skipped. This runs before getSubstrateAId is read below, so the column receives the
        // target's id.
        if (substrateA != null && substrateA.internalRequiresPutTarget()) {
            Cursor<SubstrateEntity> substrateACursor = getRelationTargetCursor(SubstrateEntity.class);
            try {
                substrateA.internalPutTarget(substrateACursor);
            } finally {
                // Closing in finally releases the relation cursor even when the target put throws.
                substrateACursor.close();
            }
        }
        ToOne<SubstrateEntity> substrateB = entity.substrateB;
        if (substrateB != null && substrateB.internalRequiresPutTarget()) {
            Cursor<SubstrateEntity> substrateBCursor = getRelationTargetCursor(SubstrateEntity.class);
            try {
                substrateB.internalPutTarget(substrateBCursor);
            } finally {
                substrateBCursor.close();
            }
        }
        ToOne<FamilyEntity> family = entity.family;
        if (family != null && family.internalRequiresPutTarget()) {
            Cursor<FamilyEntity> familyCursor = getRelationTargetCursor(FamilyEntity.class);
            try {
                family.internalPutTarget(familyCursor);
            } finally {
                familyCursor.close();
            }
        }
        String uuid = entity.getUuid();
        int __id1 = uuid != null ? __ID_uuid : 0;
        String substrateAUuid = entity.getSubstrateAUuid();
        int __id2 = substrateAUuid != null ? __ID_substrateAUuid : 0;
        String substrateBUuid = entity.getSubstrateBUuid();
        int __id3 = substrateBUuid != null ? __ID_substrateBUuid : 0;
        String matchedFamilyUuid = entity.getMatchedFamilyUuid();
        int __id4 = matchedFamilyUuid != null ? __ID_matchedFamilyUuid : 0;

        // The first call holds the four uuid strings, with id 0 for any that are null so they are
        // skipped.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uuid, __id2, substrateAUuid, __id3, substrateBUuid, __id4, matchedFamilyUuid);
        String languageRegion = entity.getLanguageRegion();
        int __id7 = languageRegion != null ? __ID_languageRegion : 0;

        Integer sortOrder = entity.getSortOrder();
        // sortOrder may be null, so its value below is unboxed only when __id6 is non-zero;
        // otherwise unboxing would throw NullPointerException.
        int __id6 = sortOrder != null ? __ID_sortOrder : 0;

        // Completes the put. languageRegion fills the only used string slot, the three link ids
        // fill the long slots, and sortOrder and deletedOnServer (as 1 or 0) fill the int slots.
        // The returned id becomes the entity's id.
        long __assignedRealId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id7, languageRegion, 0, null, 0, null, 0, null,
                __ID_substrateAId, entity.getSubstrateAId(), __ID_substrateBId, entity.getSubstrateBId(), __ID_familyId, entity.getFamilyId(),
                __id6, __id6 != 0 ? sortOrder : 0,
                __ID_deletedOnServer, entity.getDeletedOnServer() ? 1 : 0,
                0, 0,
                0, 0.0F,
                0, 0.0);


        entity.setId(__assignedRealId);

        // MatchEntity has no to-many lists, so binding the store is the last step.
        attachEntity(entity);
        return __assignedRealId;
    }

    private void attachEntity(MatchEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<MatchEntity> {
        @Override
        public Cursor<MatchEntity> createCursor(Transaction tx,
                                                long cursor,
                                                BoxStore boxStore) {
            // The store builds each MatchEntityCursor through this factory, which MatchEntity_
            // exposes.
            return new MatchEntityCursor(tx, cursor, boxStore);
        }
    }
}
