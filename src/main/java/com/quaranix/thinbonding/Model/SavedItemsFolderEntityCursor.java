/*
 * Persists SavedItemsFolderEntity objects for ObjectBox, with the Factory creating one cursor per
 * transaction. put writes one folder in a fixed order: first a parent that still needs storing,
 * then folderName and parentId in one native collect call. After that it copies the assigned id
 * back into the entity, attaches the store, and applies the savedItems and children to-many lists,
 * which need the folder's own id.
 */
package com.quaranix.thinbonding.Model;

import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class SavedItemsFolderEntityCursor extends Cursor<SavedItemsFolderEntity> {
    private static final SavedItemsFolderEntity_.SavedItemsFolderEntityIdGetter ID_GETTER = SavedItemsFolderEntity_.__ID_GETTER;

    /**
     * Property ids are read once from SavedItemsFolderEntity_ and passed next to each value in
     * collect.
     */
    private final static int __ID_folderName = SavedItemsFolderEntity_.folderName.id;
    private final static int __ID_parentId = SavedItemsFolderEntity_.parentId.id;

    public SavedItemsFolderEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SavedItemsFolderEntity_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<SavedItemsFolderEntity> {
        @Override
        public Cursor<SavedItemsFolderEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SavedItemsFolderEntityCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(SavedItemsFolderEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SavedItemsFolderEntity entity) {
        // The parent is stored first so it has an id before getParentId is read for the collect
        // call.
        ToOne<SavedItemsFolderEntity> parent = entity.parent;
        if (parent != null && parent.internalRequiresPutTarget()) {
            Cursor<SavedItemsFolderEntity> targetCursor = getRelationTargetCursor(SavedItemsFolderEntity.class);
            try {
                parent.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even when storing the parent
                // throws.
                targetCursor.close();
            }
        }
        String name = entity.getFolderName();
        // A null name passes property id 0, so the slot is skipped and no folderName is written.
        int __id1 = name != null ? __ID_folderName : 0;
        
        // One call writes the whole object; unused slots carry property id 0. An entity id of 0
        // gets a new id assigned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, 0, null, 0, null, 0, null, __ID_parentId, entity.getParentId(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        attachEntity(entity);
        // To-many lists are applied only after setId, since their links refer to this folder's id.
        checkApplyToManyToDb(entity.savedItems, ProductEntity.class);
        checkApplyToManyToDb(entity.children, SavedItemsFolderEntity.class);
        return __assignedId;
    }

    private void attachEntity(SavedItemsFolderEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
