/*
 * Describes the ProductEntity type to ObjectBox: its entity name and id 1, its 29 properties, its
 * id property and its five to-many relations. Each Property is built with an ordinal, its index in
 * __ALL_PROPERTIES, and a model property id one larger. ProductEntityCursor copies those ids into
 * its put calls, so changing one here changes what the cursor writes. Four relations are
 * standalone and use relation ids 1 to 4; the fifth is a backlink through RecommendationEntity.
 * The EntityInfo getters at the end return these static constants.
 */
package com.quaranix.thinbonding.Model.swagger.database.models;

import com.quaranix.thinbonding.Model.swagger.database.infrastructure.StringListConverter;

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

public final class ProductEntity_ implements EntityInfo<ProductEntity> {

// Constants for Java entity

    public static final String __DB_NAME = "ProductEntity";

    /**
     * Entity id 1 in the model. PdfInfoEntity_ uses 3, so the numbers must stay distinct.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ProductEntity";

    public static final Class<ProductEntity> __ENTITY_CLASS = ProductEntity.class;

    /**
     * Opens ProductEntityCursor objects. Loading that cursor class reads the property ids defined
     * below.
     */
    public static final CursorFactory<ProductEntity> __CURSOR_FACTORY = new ProductEntityCursor.Factory();

    /**
     * Wraps ProductEntity.getId(). ProductEntityCursor keeps a typed reference to this same
     * instance for its getId.
     */
    @Internal
    static final ProductEntityIdGetter __ID_GETTER = new ProductEntityIdGetter();


    /**
     * Must stay above the property and relation fields, which pass it as their entity or source.
     * PdfInfoEntity_.products also reads it, and that class may first be initialised from the pdfs
     * field below, so this value has to be set by then.
     */
    public final static ProductEntity_ __INSTANCE = new ProductEntity_();

// Properties

    public final static Property<ProductEntity> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");

    public final static Property<ProductEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<ProductEntity> code = new Property<>(__INSTANCE, 2, 3, String.class, "code");

    /**
     * A primitive boolean, so ProductEntityCursor always writes it as 1 or 0 and never leaves it
     * out as null.
     */
    public final static Property<ProductEntity> deletedOnServer = new Property<>(__INSTANCE, 3, 4, boolean.class, "deletedOnServer");

    /**
     * Ordinal 4, property id 5. The column is a String, and StringListConverter maps it to and
     * from the List field on ProductEntity. pdfUuids, industryInfoGroupingUuids, industryInfoUuids
     * and recommendationUuids below take the same form.
     */
    public final static Property<ProductEntity> parentFamilyUuids = new Property<>(__INSTANCE, 4, 5, String.class, "parentFamilyUuids", false, "parentFamilyUuids", StringListConverter.class, List.class);

    public final static Property<ProductEntity> productDescrip = new Property<>(__INSTANCE, 5, 6, String.class, "productDescrip");

    public final static Property<ProductEntity> applicationIdeas = new Property<>(__INSTANCE, 6, 7, String.class, "applicationIdeas");

    public final static Property<ProductEntity> thicknessTapeNoLiner = new Property<>(__INSTANCE, 7, 8, String.class, "thicknessTapeNoLiner");

    public final static Property<ProductEntity> thicknessLiner = new Property<>(__INSTANCE, 8, 9, String.class, "thicknessLiner");

    public final static Property<ProductEntity> thicknessTotal = new Property<>(__INSTANCE, 9, 10, String.class, "thicknessTotal");

    public final static Property<ProductEntity> carrier = new Property<>(__INSTANCE, 10, 11, String.class, "carrier");

    public final static Property<ProductEntity> linerType = new Property<>(__INSTANCE, 11, 12, String.class, "linerType");

    public final static Property<ProductEntity> adhesionMetal = new Property<>(__INSTANCE, 12, 13, String.class, "adhesionMetal");

    public final static Property<ProductEntity> adhesionHsePlastic = new Property<>(__INSTANCE, 13, 14, String.class, "adhesionHsePlastic");

    public final static Property<ProductEntity> adhesionLsePlastic = new Property<>(__INSTANCE, 14, 15, String.class, "adhesionLsePlastic");

    public final static Property<ProductEntity> adhesionFoam = new Property<>(__INSTANCE, 15, 16, String.class, "adhesionFoam");

    public final static Property<ProductEntity> chemResistance = new Property<>(__INSTANCE, 16, 17, String.class, "chemResistance");

    public final static Property<ProductEntity> tempLowF = new Property<>(__INSTANCE, 17, 18, String.class, "tempLowF");

    public final static Property<ProductEntity> tempHighF = new Property<>(__INSTANCE, 18, 19, String.class, "tempHighF");

    public final static Property<ProductEntity> masterSize = new Property<>(__INSTANCE, 19, 20, String.class, "masterSize");

    /**
     * Declared as Integer, not int, so the field may be null. The cursor then leaves it unwritten,
     * and a value that is set goes into a long slot.
     */
    public final static Property<ProductEntity> sortOrder = new Property<>(__INSTANCE, 20, 21, Integer.class, "sortOrder");

    public final static Property<ProductEntity> imageIconUrl = new Property<>(__INSTANCE, 21, 22, String.class, "imageIconUrl");

    public final static Property<ProductEntity> imageFullSizeUrl = new Property<>(__INSTANCE, 22, 23, String.class, "imageFullSizeUrl");

    public final static Property<ProductEntity> languageRegion = new Property<>(__INSTANCE, 23, 24, String.class, "languageRegion");

    public final static Property<ProductEntity> pdfUuids = new Property<>(__INSTANCE, 24, 25, String.class, "pdfUuids", false, "pdfUuids", StringListConverter.class, List.class);

    public final static Property<ProductEntity> industryInfoGroupingUuids = new Property<>(__INSTANCE, 25, 26, String.class, "industryInfoGroupingUuids", false, "industryInfoGroupingUuids", StringListConverter.class, List.class);

    public final static Property<ProductEntity> industryInfoUuids = new Property<>(__INSTANCE, 26, 27, String.class, "industryInfoUuids", false, "industryInfoUuids", StringListConverter.class, List.class);

    public final static Property<ProductEntity> recommendationUuids = new Property<>(__INSTANCE, 27, 28, String.class, "recommendationUuids", false, "recommendationUuids", StringListConverter.class, List.class);

    /**
     * The last ordinal, 28. The true flag marks it as the id, and getIdProperty returns it through
     * __ID_PROPERTY.
     */
    public final static Property<ProductEntity> id = new Property<>(__INSTANCE, 28, 29, long.class, "id", true, "id");

    /**
     * Order must match the ordinal argument of each property. getAllProperties returns
     * this array as it is.
     */
    public final static Property<ProductEntity>[] __ALL_PROPERTIES = new Property[]{
            uuid,
            name,
            code,
            deletedOnServer,
            parentFamilyUuids,
            productDescrip,
            applicationIdeas,
            thicknessTapeNoLiner,
            thicknessLiner,
            thicknessTotal,
            carrier,
            linerType,
            adhesionMetal,
            adhesionHsePlastic,
            adhesionLsePlastic,
            adhesionFoam,
            chemResistance,
            tempLowF,
            tempHighF,
            masterSize,
            sortOrder,
            imageIconUrl,
            imageFullSizeUrl,
            languageRegion,
            pdfUuids,
            industryInfoGroupingUuids,
            industryInfoUuids,
            recommendationUuids,
            id
    };

    public final static Property<ProductEntity> __ID_PROPERTY = id;

    /**
     * A standalone to-many to FamilyEntity with relation id 1. ObjectBox reads the entity's
     * families list through this getter when it saves or loads the links.
     */
    public static final RelationInfo<ProductEntity, FamilyEntity> families = new RelationInfo<>(__INSTANCE, FamilyEntity_.__INSTANCE,
            new ToManyGetter<ProductEntity>() {
                @Override
                public List<FamilyEntity> getToMany(ProductEntity entity) {
                    return entity.families;
                }
            }, 1);

    /**
     * Relation id 2 links to PdfInfoEntity rows through the entity's pdfs list.
     */
    public static final RelationInfo<ProductEntity, PdfInfoEntity> pdfs = new RelationInfo<>(__INSTANCE, PdfInfoEntity_.__INSTANCE,
            new ToManyGetter<ProductEntity>() {
                @Override
                public List<PdfInfoEntity> getToMany(ProductEntity entity) {
                    return entity.pdfs;
                }
            }, 2);

    /**
     * Relation ids 3 and 4 follow the same form, for IndustryInfoGroupingEntity and
     * IndustryInfoEntity targets.
     */
    public static final RelationInfo<ProductEntity, IndustryInfoGroupingEntity> industryInfoGroupings = new RelationInfo<>(__INSTANCE, IndustryInfoGroupingEntity_.__INSTANCE,
            new ToManyGetter<ProductEntity>() {
                @Override
                public List<IndustryInfoGroupingEntity> getToMany(ProductEntity entity) {
                    return entity.industryInfoGroupings;
                }
            }, 3);

    public static final RelationInfo<ProductEntity, IndustryInfoEntity> industryInfos = new RelationInfo<>(__INSTANCE, IndustryInfoEntity_.__INSTANCE,
            new ToManyGetter<ProductEntity>() {
                @Override
                public List<IndustryInfoEntity> getToMany(ProductEntity entity) {
                    return entity.industryInfos;
                }
            }, 4);

    /**
     * A backlink, not a standalone relation. Its targets are the RecommendationEntity rows whose
     * productId holds this product's id. The second getter gives ObjectBox each target's product
     * ToOne, so adding or removing a recommendation in this list sets or clears that ToOne.
     */
    public static final RelationInfo<ProductEntity, RecommendationEntity> recommendations = new RelationInfo<>(__INSTANCE, RecommendationEntity_.__INSTANCE,
            new ToManyGetter<ProductEntity>() {
                @Override
                public List<RecommendationEntity> getToMany(ProductEntity entity) {
                    return entity.recommendations;
                }
            }, RecommendationEntity_.productId,
            new ToOneGetter<RecommendationEntity>() {
                @Override
                public ToOne<ProductEntity> getToOne(RecommendationEntity entity) {
                    return entity.product;
                }
            });

    /**
     * Static and package-visible so that ProductEntityCursor can hold __ID_GETTER with its
     * concrete type.
     */
    @Internal
    static final class ProductEntityIdGetter implements IdGetter<ProductEntity> {
        @Override
        public long getId(ProductEntity object) {
            return object.getId();
        }
    }

    @Override
    public Class<ProductEntity> getEntityClass() {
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
     * Returns the shared array itself and not a copy, so its order must keep matching each
     * property's ordinal.
     */
    @Override
    public Property<ProductEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
