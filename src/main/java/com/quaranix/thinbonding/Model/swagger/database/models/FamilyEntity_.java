/*
 * Describes FamilyEntity to ObjectBox: its name, its model id 4, its sixteen properties with their
 * model ids, which property is the id, how to read an id, which cursor factory writes objects, and
 * five to-many relations. The library reads all of this through the EntityInfo getters, and
 * FamilyEntityCursor takes its property ids and id getter from here. Static fields start up in
 * text order, so __INSTANCE must come before the Property and RelationInfo fields that take it.
 * The Property fields also serve as query conditions.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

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

/** All properties for entity {@link FamilyEntity}. Can be used for QueryBuilder conditions. */
public final class FamilyEntity_ implements EntityInfo<FamilyEntity> {

    // Leading underscores for static prop fields are used by ObjectBox to avoid clashes with their names

    // __INSTANCE has to be before all Property and relation fields
    public static final Class<FamilyEntity> __ENTITY_CLASS = FamilyEntity.class;
    /**
     * __DB_NAME and __ENTITY_NAME hold the same string; getDbName and getEntityName return them.
     */
    public static final String __DB_NAME = "FamilyEntity";
    /**
     * Returned by getCursorFactory. The library uses it to create a FamilyEntityCursor for a
     * transaction.
     */
    public static final CursorFactory<FamilyEntity> __CURSOR_FACTORY = new FamilyEntityCursor.Factory();
    /**
     * Package-private so FamilyEntityCursor can keep the same getter in its ID_GETTER field.
     */
    @Internal
    static final FamilyEntityIdGetter __ID_GETTER = new FamilyEntityIdGetter();
    /**
     * Model id of this entity, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "FamilyEntity";

    /**
     * The property and relation fields below pass __INSTANCE, so they must stay after this line or
     * they would receive null.
     */
    public static final FamilyEntity_ __INSTANCE = new FamilyEntity_();

    /**
     * After __INSTANCE, the first argument is the index in __ALL_PROPERTIES and the second is
     * the model id. For example, uuid is index 0 with id 1, and id is index 15 with id 16.
     */
    public static final Property<FamilyEntity> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");
    public static final Property<FamilyEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<FamilyEntity> code = new Property<>(__INSTANCE, 2, 3, String.class, "code");
    public static final Property<FamilyEntity> color = new Property<>(__INSTANCE, 3, 4, String.class, "color");
    /**
     * A primitive boolean, so the cursor always writes this property, as 1 or 0.
     */
    public static final Property<FamilyEntity> deletedOnServer = new Property<>(__INSTANCE, 4, 5, boolean.class, "deletedOnServer");
    public static final Property<FamilyEntity> nameForGrouping = new Property<>(__INSTANCE, 5, 6, String.class, "nameForGrouping");
    public static final Property<FamilyEntity> familyIconUrl = new Property<>(__INSTANCE, 6, 7, String.class, "familyIconUrl");
    public static final Property<FamilyEntity> familyDescription = new Property<>(__INSTANCE, 7, 8, String.class, "familyDescription");
    public static final Property<FamilyEntity> languageRegion = new Property<>(__INSTANCE, 8, 9, String.class, "languageRegion");
    /**
     * Integer rather than int, so it can be null; the cursor then leaves its slot empty.
     */
    public static final Property<FamilyEntity> sortOrder = new Property<>(__INSTANCE, 9, 10, Integer.class, "sortOrder");
    /**
     * Stored as a String but held by the entity as a List. The added arguments mark it as not the
     * id, keep the same database name, and name the converter class that maps between the two
     * types. The next four list properties follow the same form.
     */
    public static final Property<FamilyEntity> pdfUuids = new Property<>(__INSTANCE, 10, 11, String.class, "pdfUuids", false, "pdfUuids", com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter.class, List.class);
    public static final Property<FamilyEntity> products = new Property<>(__INSTANCE, 11, 12, String.class, "products", false, "products", com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter.class, List.class);
    public static final Property<FamilyEntity> industryInfoUuids = new Property<>(__INSTANCE, 12, 13, String.class, "industryInfoUuids", false, "industryInfoUuids", com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter.class, List.class);
    public static final Property<FamilyEntity> matchUuids = new Property<>(__INSTANCE, 13, 14, String.class, "matchUuids", false, "matchUuids", com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter.class, List.class);
    public static final Property<FamilyEntity> recommendationUuids = new Property<>(__INSTANCE, 14, 15, String.class, "recommendationUuids", false, "recommendationUuids", com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter.class, List.class);
    /**
     * The true argument marks this as the id property, which __ID_PROPERTY also refers to.
     */
    public static final Property<FamilyEntity> id = new Property<>(__INSTANCE, 15, 16, long.class, "id", true, "id");
    /**
     * The order must follow each property's ordinal argument, since that argument is its
     * index in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FamilyEntity>[] __ALL_PROPERTIES = new Property[] {
    uuid,
    name,
    code,
    color,
    deletedOnServer,
    nameForGrouping,
    familyIconUrl,
    familyDescription,
    languageRegion,
    sortOrder,
    pdfUuids,
    products,
    industryInfoUuids,
    matchUuids,
    recommendationUuids,
    id
    };
    /**
     * getIdProperty returns this, the same object as id.
     */
    public static final Property<FamilyEntity> __ID_PROPERTY = id;

    /**
     * Standalone to-many to PdfInfoEntity. The last argument is the relation's model id: 8 here,
     * and 9 and 10 for the next two relations.
     */
    public static final RelationInfo<FamilyEntity, PdfInfoEntity> pdfs =  new RelationInfo<>(__INSTANCE, PdfInfoEntity_.__INSTANCE,
    new ToManyGetter<FamilyEntity>() {
        @Override
        public List<PdfInfoEntity> getToMany(FamilyEntity entity) {
            return entity.pdfs;
        }
    }, 8);

    public static final RelationInfo<FamilyEntity, ProductEntity> relatedProducts =  new RelationInfo<>(__INSTANCE, ProductEntity_.__INSTANCE,
    new ToManyGetter<FamilyEntity>() {
        @Override
        public List<ProductEntity> getToMany(FamilyEntity entity) {
            return entity.relatedProducts;
        }
    }, 9);

    public static final RelationInfo<FamilyEntity, IndustryInfoEntity> industryInfos =  new RelationInfo<>(__INSTANCE, IndustryInfoEntity_.__INSTANCE,
    new ToManyGetter<FamilyEntity>() {
        @Override
        public List<IndustryInfoEntity> getToMany(FamilyEntity entity) {
            return entity.industryInfos;
        }
    }, 10);

    /**
     * Backlink: a family's matches are the MatchEntity objects whose familyId points at it,
     * reached from each match through its family ToOne, so no relation id is given.
     */
    public static final RelationInfo<FamilyEntity, MatchEntity> matches =  new RelationInfo<>(__INSTANCE, MatchEntity_.__INSTANCE,
    new ToManyGetter<FamilyEntity>() {
        @Override
        public List<MatchEntity> getToMany(FamilyEntity entity) {
            return entity.matches;
        }
    }, MatchEntity_.familyId,
    new ToOneGetter<MatchEntity>() {
        @Override
        public ToOne<FamilyEntity> getToOne(MatchEntity entity) {
            return entity.family;
        }
    });

    /**
     * Same backlink form, through RecommendationEntity_.familyId and each recommendation's family
     * ToOne.
     */
    public static final RelationInfo<FamilyEntity, RecommendationEntity> recommendations =  new RelationInfo<>(__INSTANCE, RecommendationEntity_.__INSTANCE,
    new ToManyGetter<FamilyEntity>() {
        @Override
        public List<RecommendationEntity> getToMany(FamilyEntity entity) {
            return entity.recommendations;
        }
    }, RecommendationEntity_.familyId,
    new ToOneGetter<RecommendationEntity>() {
        @Override
        public ToOne<FamilyEntity> getToOne(RecommendationEntity entity) {
            return entity.family;
        }
    });

    /**
     * These getters return static final fields, so every call yields the same shared objects.
     */
    @Override
    public Class<FamilyEntity> getEntityClass() {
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
    public Property<FamilyEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FamilyEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FamilyEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FamilyEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id through the entity's getId. FamilyEntityCursor uses it to find an object's key.
     */
    @Internal
    static final class FamilyEntityIdGetter implements IdGetter<FamilyEntity> {
        @Override
        public long getId(FamilyEntity object) {
            return object.getId();
        }
    }

}
