/*
 * Describes MatchEntity to ObjectBox: its class and names, its entity id, eleven stored
 * properties, the id property, three to-one relations, and the cursor factory and id getter. All
 * of it sits in static fields that the EntityInfo getters return. MatchEntityCursor reads its
 * property ids from here. Each to-one RelationInfo ties a ToOne field on the entity to the long
 * column that stores the target's id.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class MatchEntity_ implements EntityInfo<MatchEntity> {

    public static final Class<MatchEntity> __ENTITY_CLASS = MatchEntity.class;
    public static final String __DB_NAME = "MatchEntity";
    public static final String __ENTITY_NAME = "MatchEntity";
    public static final int __ENTITY_ID = 6;
    public static final CursorFactory<MatchEntity> __CURSOR_FACTORY = new MatchEntityCursor.Factory();
    @Internal
    static final MatchEntityIdGetter __ID_GETTER = new MatchEntityIdGetter();

    /**
     * This must come before the properties and relations, because static fields initialise in
     * order; a Property built earlier would get a null owner.
     */
    public static final MatchEntity_ __INSTANCE = new MatchEntity_();

    /**
     * In Property(entity, ordinal, id, ...), the first number is the position in
     * __ALL_PROPERTIES. The second is the id the cursor writes the column under.
     */
    public static final Property<MatchEntity> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");
    public static final Property<MatchEntity> substrateAUuid = new Property<>(__INSTANCE, 1, 2, String.class, "substrateAUuid");
    public static final Property<MatchEntity> substrateBUuid = new Property<>(__INSTANCE, 2, 3, String.class, "substrateBUuid");
    public static final Property<MatchEntity> matchedFamilyUuid = new Property<>(__INSTANCE, 3, 4, String.class, "matchedFamilyUuid");
    public static final Property<MatchEntity> deletedOnServer = new Property<>(__INSTANCE, 4, 5, boolean.class, "deletedOnServer");
    public static final Property<MatchEntity> sortOrder = new Property<>(__INSTANCE, 5, 6, Integer.class, "sortOrder");
    public static final Property<MatchEntity> languageRegion = new Property<>(__INSTANCE, 6, 7, String.class, "languageRegion");
    /**
     * Here position and id differ. substrateAId is at position 7 but is written under id 10, and
     * familyId is at position 9 under id 8, so one number can't stand in for the other.
     */
    public static final Property<MatchEntity> substrateAId = new Property<>(__INSTANCE, 7, 10, long.class, "substrateAId");
    public static final Property<MatchEntity> substrateBId = new Property<>(__INSTANCE, 8, 11, long.class, "substrateBId");
    public static final Property<MatchEntity> familyId = new Property<>(__INSTANCE, 9, 8, long.class, "familyId");
    /**
     * The true flag marks the id property. It is last in the array, at position 10, and is written
     * under id 9.
     */
    public static final Property<MatchEntity> id = new Property<>(__INSTANCE, 10, 9, long.class, "id", true, "id");

    /**
     * The array order must match each Property's position number; familyId, for example, is at
     * index 9.
     */
    public static final Property<MatchEntity>[] __ALL_PROPERTIES = new Property[]{
            uuid,
            substrateAUuid,
            substrateBUuid,
            matchedFamilyUuid,
            deletedOnServer,
            sortOrder,
            languageRegion,
            substrateAId,
            substrateBId,
            familyId,
            id
    };

    public static final Property<MatchEntity> __ID_PROPERTY = id;
    /**
     * Ties the substrateA link to its id column substrateAId; the getter gives the store the
     * entity's ToOne.
     */
    public static final RelationInfo<MatchEntity, SubstrateEntity> substrateA = new RelationInfo<>(__INSTANCE, SubstrateEntity_.__INSTANCE, substrateAId,
            new ToOneGetter<MatchEntity>() {
                @Override
                public ToOne<SubstrateEntity> getToOne(MatchEntity entity) {
                    return entity.substrateA;
                }
            });
    /**
     * substrateB has the same target type as substrateA, so only the id column, substrateBId
     * rather than substrateAId, tells the two links apart.
     */
    public static final RelationInfo<MatchEntity, SubstrateEntity> substrateB = new RelationInfo<>(__INSTANCE, SubstrateEntity_.__INSTANCE, substrateBId,
            new ToOneGetter<MatchEntity>() {
                @Override
                public ToOne<SubstrateEntity> getToOne(MatchEntity entity) {
                    return entity.substrateB;
                }
            });
    /**
     * Links family to a FamilyEntity through the familyId column.
     */
    public static final RelationInfo<MatchEntity, FamilyEntity> family = new RelationInfo<>(__INSTANCE, FamilyEntity_.__INSTANCE, familyId,
            new ToOneGetter<MatchEntity>() {
                @Override
                public ToOne<FamilyEntity> getToOne(MatchEntity entity) {
                    return entity.family;
                }
            });

    @Override
    public Class<MatchEntity> getEntityClass() {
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
    public Property<MatchEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MatchEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<MatchEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MatchEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class MatchEntityIdGetter implements IdGetter<MatchEntity> {
        /**
         * Reads the id through the entity's getter. MatchEntityCursor.getId delegates here.
         */
        @Override
        public long getId(MatchEntity object) {
            return object.getId();
        }
    }

}
