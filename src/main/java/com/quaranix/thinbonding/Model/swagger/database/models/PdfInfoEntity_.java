/*
 * Describes the PdfInfoEntity type to ObjectBox: its entity name and id, its nine stored
 * properties, its id property and its three to-many relations. Each Property pairs an ordinal,
 * which is its index in __ALL_PROPERTIES, with a model property id that is one larger. The three
 * UUID-list fields hold List values in the entity but are stored as String through
 * StringListConverter. The EntityInfo getters at the end return these static constants, and the
 * cursor factory opens PdfInfoEntityCursor objects that read and write rows using them.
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

public final class PdfInfoEntity_ implements EntityInfo<PdfInfoEntity> {

// Constants for Java entity

    public static final String __DB_NAME = "PdfInfoEntity";

    /**
     * Entity id 3 in the ObjectBox model. ProductEntity_ uses 1, so every entity class needs its
     * own number.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "PdfInfoEntity";

    public static final Class<PdfInfoEntity> __ENTITY_CLASS = PdfInfoEntity.class;

    /**
     * Builds one PdfInfoEntityCursor for each native cursor handle that ObjectBox opens on this
     * entity inside a transaction.
     */
    public static final CursorFactory<PdfInfoEntity> __CURSOR_FACTORY = new PdfInfoEntityCursor.Factory();

    /**
     * Wraps PdfInfoEntity.getId() so that ObjectBox can read an object's key from this metadata,
     * returned through getIdGetter.
     */
    @Internal
    static final PdfInfoEntityIdGetter __ID_GETTER = new PdfInfoEntityIdGetter();


    /**
     * Must stay above the property and relation fields. Static fields initialise in source order,
     * so a Property or RelationInfo declared earlier would get null as its entity.
     */
    public final static PdfInfoEntity_ __INSTANCE = new PdfInfoEntity_();

// Properties

    public final static Property<PdfInfoEntity> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");

    public final static Property<PdfInfoEntity> deletedOnServer = new Property<>(__INSTANCE, 1, 2, boolean.class, "deletedOnServer");

    public final static Property<PdfInfoEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<PdfInfoEntity> sourceUrl = new Property<>(__INSTANCE, 3, 4, String.class, "sourceUrl");

    public final static Property<PdfInfoEntity> userDescription = new Property<>(__INSTANCE, 4, 5, String.class, "userDescription");

    /**
     * Ordinal 5, property id 6. The stored type is String while the entity field is a List, and
     * StringListConverter converts between the two. The two UUID lists below work the same way
     * with the next ordinals and ids.
     */
    public final static Property<PdfInfoEntity> familyUuids = new Property<>(__INSTANCE, 5, 6, String.class, "familyUuids", false, "familyUuids", StringListConverter.class, List.class);

    public final static Property<PdfInfoEntity> industryInfoUuids = new Property<>(__INSTANCE, 6, 7, String.class, "industryInfoUuids", false, "industryInfoUuids", StringListConverter.class, List.class);

    public final static Property<PdfInfoEntity> productUuids = new Property<>(__INSTANCE, 7, 8, String.class, "productUuids", false, "productUuids", StringListConverter.class, List.class);

    /**
     * The true flag marks this long as the id property. Ordinal 8 puts it last in
     * __ALL_PROPERTIES.
     */
    public final static Property<PdfInfoEntity> id = new Property<>(__INSTANCE, 8, 9, long.class, "id", true, "id");

    /**
     * Order must match the ordinal argument of each property above.
     */
    public final static Property<PdfInfoEntity>[] __ALL_PROPERTIES = new Property[]{
            uuid,
            deletedOnServer,
            title,
            sourceUrl,
            userDescription,
            familyUuids,
            industryInfoUuids,
            productUuids,
            id
    };

    public final static Property<PdfInfoEntity> __ID_PROPERTY = id;

    /**
     * A standalone to-many with relation id 5. The getter gives ObjectBox the families list held
     * on the entity, and its links point to FamilyEntity rows.
     */
    public static final RelationInfo<PdfInfoEntity, FamilyEntity> families = new RelationInfo<>(__INSTANCE, FamilyEntity_.__INSTANCE,
            new ToManyGetter<PdfInfoEntity>() {
                @Override
                public List<FamilyEntity> getToMany(PdfInfoEntity entity) {
                    return entity.families;
                }
            }, 5);

    /**
     * Same form with relation id 6, linking to IndustryInfoEntity rows through the entity's
     * industryInfos list.
     */
    public static final RelationInfo<PdfInfoEntity, IndustryInfoEntity> industryInfos = new RelationInfo<>(__INSTANCE, IndustryInfoEntity_.__INSTANCE,
            new ToManyGetter<PdfInfoEntity>() {
                @Override
                public List<IndustryInfoEntity> getToMany(PdfInfoEntity entity) {
                    return entity.industryInfos;
                }
            }, 6);

    /**
     * Relation id 7 links to ProductEntity rows. It reads ProductEntity_.__INSTANCE, which has to
     * be set by the time this field initialises.
     */
    public static final RelationInfo<PdfInfoEntity, ProductEntity> products = new RelationInfo<>(__INSTANCE, ProductEntity_.__INSTANCE,
            new ToManyGetter<PdfInfoEntity>() {
                @Override
                public List<ProductEntity> getToMany(PdfInfoEntity entity) {
                    return entity.products;
                }
            }, 7);

    /**
     * A single static instance serves every caller of getIdGetter.
     */
    @Internal
    static final class PdfInfoEntityIdGetter implements IdGetter<PdfInfoEntity> {
        @Override
        public long getId(PdfInfoEntity object) {
            return object.getId();
        }
    }

    @Override
    public Class<PdfInfoEntity> getEntityClass() {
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

    /**
     * Returns the shared array itself and not a copy, so any write into it would be seen by all
     * later callers.
     */
    @Override
    public Property<PdfInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PdfInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PdfInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PdfInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
