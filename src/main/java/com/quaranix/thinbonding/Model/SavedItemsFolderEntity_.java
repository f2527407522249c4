package com.quaranix.thinbonding.Model;

import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity;
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/** All properties for entity {@link SavedItemsFolderEntity}. Can be used for QueryBuilder conditions. */
public final class SavedItemsFolderEntity_ implements EntityInfo<SavedItemsFolderEntity> {

    // Leading underscores for static prop fields are used by ObjectBox to avoid clashes with their names

    // __INSTANCE has to be before all Property and relation fields
    public static final Class<SavedItemsFolderEntity> __ENTITY_CLASS = SavedItemsFolderEntity.class;
    /**
     * The name this entity is stored under, kept apart from the Java class name.
     */
    public static final String __DB_NAME = "SavedItemsFolderEntity";
    public static final CursorFactory<SavedItemsFolderEntity> __CURSOR_FACTORY = new SavedItemsFolderEntityCursor.Factory();
    @Internal
    static final SavedItemsFolderEntityIdGetter __ID_GETTER = new SavedItemsFolderEntityIdGetter();
    /**
     * Entity id 10 and the property ids below must match the ids the store's model holds for this
     * entity.
     */
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "SavedItemsFolderEntity";

    /**
     * Static fields start up in text order, and the property and relation fields
     * below pass __INSTANCE. If they came before this line, they would receive
     * null.
     */
    public static final SavedItemsFolderEntity_ __INSTANCE = new SavedItemsFolderEntity_();

    /**
     * After __INSTANCE, the first argument is the position in __ALL_PROPERTIES and the second is
     * the model property id. For example, parentId sits at index 1 with id 2.
     */
    public static final Property<SavedItemsFolderEntity> folderName = new Property<>(__INSTANCE, 0, 1, String.class, "folderName");
    public static final Property<SavedItemsFolderEntity> parentId = new Property<>(__INSTANCE, 1, 2, long.class, "parentId");
    /**
     * The true flag marks id as the id property that getIdProperty returns.
     */
    public static final Property<SavedItemsFolderEntity> id = new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");
    @SuppressWarnings("unchecked")
    public static final Property<SavedItemsFolderEntity>[] __ALL_PROPERTIES = new Property[] {
    folderName,
    parentId,
    id
    };
    public static final Property<SavedItemsFolderEntity> __ID_PROPERTY = id;

    /**
     * To-one link from a folder to its parent folder. It is stored as the target's id in parentId,
     * where 0 means no parent.
     */
    public static final RelationInfo<SavedItemsFolderEntity, SavedItemsFolderEntity> parent =  new RelationInfo<>(__INSTANCE, __INSTANCE,
            parentId,
    new ToOneGetter<SavedItemsFolderEntity>() {
        @Override
        public ToOne<SavedItemsFolderEntity> getToOne(SavedItemsFolderEntity entity) {
            return entity.parent;
        }
    });

    /**
     * Standalone to-many relation with relation id 17 in the model. Its links are kept apart from
     * the properties of both entities.
     */
    public static final RelationInfo<SavedItemsFolderEntity, ProductEntity> savedItems =  new RelationInfo<>(__INSTANCE, ProductEntity_.__INSTANCE,
    new ToManyGetter<SavedItemsFolderEntity>() {
        @Override
        public List<ProductEntity> getToMany(SavedItemsFolderEntity entity) {
            return entity.savedItems;
        }
    }, 17);

    /**
     * Reverse side of parent. A folder's children are the folders whose parentId holds its id, so
     * this list needs no storage of its own.
     */
    public static final RelationInfo<SavedItemsFolderEntity, SavedItemsFolderEntity> children =  new RelationInfo<>(__INSTANCE, __INSTANCE,
    new ToManyGetter<SavedItemsFolderEntity>() {
        @Override
        public List<SavedItemsFolderEntity> getToMany(SavedItemsFolderEntity entity) {
            return entity.children;
        }
    }, parentId,
    new ToOneGetter<SavedItemsFolderEntity>() {
        @Override
        public ToOne<SavedItemsFolderEntity> getToOne(SavedItemsFolderEntity entity) {
            return entity.parent;
        }
    });

    @Override
    public Class<SavedItemsFolderEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<SavedItemsFolderEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SavedItemsFolderEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SavedItemsFolderEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SavedItemsFolderEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class SavedItemsFolderEntityIdGetter implements IdGetter<SavedItemsFolderEntity> {
        @Override
        public long getId(SavedItemsFolderEntity object) {
            return object.getId();
        }
    }

}
