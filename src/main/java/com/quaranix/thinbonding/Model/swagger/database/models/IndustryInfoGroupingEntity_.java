/*
 * Describes IndustryInfoGroupingEntity to ObjectBox: its class and names, its entity id, nine
 * stored properties, the id property, two to-many relations, and the factory and id getter the
 * store uses to build cursors and read ids. Everything lives in static fields, and the EntityInfo
 * getters just return them. IndustryInfoGroupingEntityCursor reads its property ids from here when
 * writing. The RelationInfo entries give the store direct access to the entity's industryInfos and
 * products lists.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class IndustryInfoGroupingEntity_ implements EntityInfo<IndustryInfoGroupingEntity> {

    public static final Class<IndustryInfoGroupingEntity> __ENTITY_CLASS = IndustryInfoGroupingEntity.class;
    public static final String __DB_NAME = "IndustryInfoGroupingEntity";
    public static final String __ENTITY_NAME = "IndustryInfoGroupingEntity";
    public static final int __ENTITY_ID = 8;
    /**
     * The store builds IndustryInfoGroupingEntityCursor instances through this factory.
     */
    public static final CursorFactory<IndustryInfoGroupingEntity> __CURSOR_FACTORY = new IndustryInfoGroupingEntityCursor.Factory();
    @Internal
    static final IndustryInfoGroupingEntityIdGetter __ID_GETTER = new IndustryInfoGroupingEntityIdGetter();

    /**
     * This must be declared before the properties and relations below. Static fields initialise in
     * order, so any Property created earlier would receive a null owner.
     */
    public static final IndustryInfoGroupingEntity_ __INSTANCE = new IndustryInfoGroupingEntity_();

    /**
     * In Property(entity, ordinal, id, ...), the first number is the position in
     * __ALL_PROPERTIES. The second is the id the cursor uses when writing the column.
     */
    public static final Property<IndustryInfoGroupingEntity> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");
    public static final Property<IndustryInfoGroupingEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<IndustryInfoGroupingEntity> deletedOnServer = new Property<>(__INSTANCE, 2, 3, boolean.class, "deletedOnServer");
    public static final Property<IndustryInfoGroupingEntity> productGroupingName = new Property<>(__INSTANCE, 3, 4, String.class, "productGroupingName");
    public static final Property<IndustryInfoGroupingEntity> sortOrder = new Property<>(__INSTANCE, 4, 5, Integer.class, "sortOrder");
    /**
     * A list field is kept in a String column. The extra arguments name StringListConverter and
     * List as the entity-side type, so the column maps back to a List<String>.
     */
    public static final Property<IndustryInfoGroupingEntity> industryInfoUuids = new Property<>(__INSTANCE, 5, 6, String.class, "industryInfoUuids", false, "industryInfoUuids", StringListConverter.class, List.class);
    public static final Property<IndustryInfoGroupingEntity> productUuids = new Property<>(__INSTANCE, 6, 7, String.class, "productUuids", false, "productUuids", StringListConverter.class, List.class);
    public static final Property<IndustryInfoGroupingEntity> languageRegion = new Property<>(__INSTANCE, 7, 8, String.class, "languageRegion");
    /**
     * The true flag marks this as the id property. It sits last in __ALL_PROPERTIES at position 8
     * and is written under id 9.
     */
    public static final Property<IndustryInfoGroupingEntity> id = new Property<>(__INSTANCE, 8, 9, long.class, "id", true, "id");

    /**
     * The array order must match each Property's ordinal; sortOrder, for example, is ordinal 4 and
     * sits at index 4.
     */
    public static final Property<IndustryInfoGroupingEntity>[] __ALL_PROPERTIES = new Property[]{
            uuid,
            name,
            deletedOnServer,
            productGroupingName,
            sortOrder,
            industryInfoUuids,
            productUuids,
            languageRegion,
            id
    };

    public static final Property<IndustryInfoGroupingEntity> __ID_PROPERTY = id;

    /** To-many relation from "IndustryInfoGroupingEntity" to "IndustryInfoEntity". */
    public static final RelationInfo<IndustryInfoGroupingEntity, IndustryInfoEntity> industryInfos = new RelationInfo<>(__INSTANCE, IndustryInfoEntity_.__INSTANCE,
            new ToManyGetter<IndustryInfoGroupingEntity>() {
                @Override
                public List<IndustryInfoEntity> getToMany(IndustryInfoGroupingEntity entity) {
                    return entity.industryInfos;
                }
            }, 15);

    /** To-many relation from "IndustryInfoGroupingEntity" to "ProductEntity". */
    public static final RelationInfo<IndustryInfoGroupingEntity, ProductEntity> products = new RelationInfo<>(__INSTANCE, ProductEntity_.__INSTANCE,
            new ToManyGetter<IndustryInfoGroupingEntity>() {
                @Override
                public List<ProductEntity> getToMany(IndustryInfoGroupingEntity entity) {
                    return entity.products;
                }
            }, 16);

    @Override
    public Class<IndustryInfoGroupingEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<IndustryInfoGroupingEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IndustryInfoGroupingEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<IndustryInfoGroupingEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IndustryInfoGroupingEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class IndustryInfoGroupingEntityIdGetter implements IdGetter<IndustryInfoGroupingEntity> {
        @Override
        public long getId(IndustryInfoGroupingEntity object) {
            return object.getId();
        }
    }

}
