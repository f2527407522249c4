/*
 * Describes IndustryInfoEntity to the ObjectBox store through nineteen Property fields, the
 * primary key, names, entity id, cursor factory and seven relations. All of it sits in static
 * fields set once at class initialisation. Those fields are read by the EntityInfo methods and by
 * IndustryInfoEntityCursor, which caches each Property id for its put. Two to-one relations keep
 * their target ids in industryCategoryId and parentId. children reads parentId backwards, and four
 * standalone to-many relations link to families, PDFs, products and groupings without using a
 * column of this entity.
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

public final class IndustryInfoEntity_ implements EntityInfo<IndustryInfoEntity> {

/**
 * Must stay above the property and relation fields, which read it during static initialisation.
 * Placed below, they would capture null.
 */
public static final IndustryInfoEntity_ __INSTANCE = new IndustryInfoEntity_();

// Properties
public static final Property<IndustryInfoEntity> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");
/**
 * After __INSTANCE, the first argument is the position in __ALL_PROPERTIES and the second is
 * the id the cursor writes with. Here the id is always the position plus one, so id sits at 18
 * with id 19.
 */
public static final Property<IndustryInfoEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
/**
 * A plain String column kept beside the industryCategory relation, whose target id is stored
 * separately in industryCategoryId.
 */
public static final Property<IndustryInfoEntity> industryCategoryUuid = new Property<>(__INSTANCE, 2, 3, String.class, "industryCategoryUuid");
public static final Property<IndustryInfoEntity> deletedOnServer = new Property<>(__INSTANCE, 3, 4, boolean.class, "deletedOnServer");
public static final Property<IndustryInfoEntity> imageGroupBackground = new Property<>(__INSTANCE, 4, 5, String.class, "imageGroupBackground");
public static final Property<IndustryInfoEntity> imageIconUrl = new Property<>(__INSTANCE, 5, 6, String.class, "imageIconUrl");
/**
 * Boxed Boolean, so null is possible; the cursor then skips the column instead of writing false.
 */
public static final Property<IndustryInfoEntity> showsTextOverGraphics = new Property<>(__INSTANCE, 6, 7, Boolean.class, "showsTextOverGraphics");
public static final Property<IndustryInfoEntity> code = new Property<>(__INSTANCE, 7, 8, String.class, "code");
/**
 * Stored as text through StringListConverter, as are the other four list columns; the cursor keeps
 * a separate converter for each.
 */
public static final Property<IndustryInfoEntity> childrenUuids = new Property<>(__INSTANCE, 8, 9, String.class, "childrenUuids", false, "childrenUuids", StringListConverter.class, List.class);
public static final Property<IndustryInfoEntity> productFamilyUuids = new Property<>(__INSTANCE, 9, 10, String.class, "productFamilyUuids", false, "productFamilyUuids", StringListConverter.class, List.class);
public static final Property<IndustryInfoEntity> parentUuid = new Property<>(__INSTANCE, 10, 11, String.class, "parentUuid");
public static final Property<IndustryInfoEntity> pdfUuids = new Property<>(__INSTANCE, 11, 12, String.class, "pdfUuids", false, "pdfUuids", StringListConverter.class, List.class);
public static final Property<IndustryInfoEntity> productUuids = new Property<>(__INSTANCE, 12, 13, String.class, "productUuids", false, "productUuids", StringListConverter.class, List.class);
/**
 * Boxed Integer: a null sortOrder is not written, while a set value is widened to long when the
 * cursor writes it.
 */
public static final Property<IndustryInfoEntity> sortOrder = new Property<>(__INSTANCE, 13, 14, Integer.class, "sortOrder");
public static final Property<IndustryInfoEntity> languageRegion = new Property<>(__INSTANCE, 14, 15, String.class, "languageRegion");
public static final Property<IndustryInfoEntity> industryInfoGroupingUuids = new Property<>(__INSTANCE, 15, 16, String.class, "industryInfoGroupingUuids", false, "industryInfoGroupingUuids", StringListConverter.class, List.class);
/**
 * Holds the target id of the industryCategory to-one and is read backwards by
 * IndustryCategoryEntity_.industryInfos.
 */
public static final Property<IndustryInfoEntity> industryCategoryId = new Property<>(__INSTANCE, 16, 17, long.class, "industryCategoryId");
/**
 * Holds the parent's id; parent reads it forwards and children reads it backwards.
 */
public static final Property<IndustryInfoEntity> parentId = new Property<>(__INSTANCE, 17, 18, long.class, "parentId");
/**
 * The true flag marks the primary key; __ID_PROPERTY points here.
 */
public static final Property<IndustryInfoEntity> id = new Property<>(__INSTANCE, 18, 19, long.class, "id", true, "id");

/**
 * The order must follow the ordinal arguments, 0 to 18.
 */
public static final Property<IndustryInfoEntity>[] __ALL_PROPERTIES = new Property[]{
uuid,
name,
industryCategoryUuid,
deletedOnServer,
imageGroupBackground,
imageIconUrl,
showsTextOverGraphics,
code,
childrenUuids,
productFamilyUuids,
parentUuid,
pdfUuids,
productUuids,
sortOrder,
languageRegion,
industryInfoGroupingUuids,
industryCategoryId,
parentId,
id
};

public static final Property<IndustryInfoEntity> __ID_PROPERTY = id;
    @Override
public Class<IndustryInfoEntity> getEntityClass() {
    return __ENTITY_CLASS;
}

public static final String __DB_NAME = "IndustryInfoEntity";

public static final int __ENTITY_ID = 5;

@Override
public String getDbName() {
return __DB_NAME;
}

public static final Class<IndustryInfoEntity> __ENTITY_CLASS = IndustryInfoEntity.class;

@Override
public Property<IndustryInfoEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<IndustryInfoEntity> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<IndustryInfoEntity> getIdGetter() {
    return __ID_GETTER;
}

/**
 * Built once; each cursor it creates is an IndustryInfoEntityCursor that writes using the Property
 * ids above.
 */
public static final CursorFactory<IndustryInfoEntity> __CURSOR_FACTORY = new IndustryInfoEntityCursor.Factory();

@Override
public CursorFactory<IndustryInfoEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Internal
static final class IndustryInfoEntityIdGetter implements IdGetter<IndustryInfoEntity> {
    @Override
public long getId(IndustryInfoEntity object) {
        // IndustryInfoEntityCursor keeps this same getter as ID_GETTER for its getId.
        return object.getId();
        }
        }

        @Internal
static final IndustryInfoEntityIdGetter __ID_GETTER = new IndustryInfoEntityIdGetter();

// Entity Relations

public static final RelationInfo<IndustryInfoEntity, IndustryCategoryEntity> industryCategory = new RelationInfo<>(__INSTANCE, IndustryCategoryEntity_.__INSTANCE, industryCategoryId,
new ToOneGetter<IndustryInfoEntity>() {
        // Gives the store the industryCategory ToOne; its target id is kept in industryCategoryId,
        // passed as the third argument above.
        @Override
public ToOne<IndustryCategoryEntity> getToOne(IndustryInfoEntity entity) {
        return entity.industryCategory;
        }
        });

/**
 * Self-relation: both source and target are __INSTANCE, so an info's parent is another
 * IndustryInfoEntity, stored through parentId.
 */
public static final RelationInfo<IndustryInfoEntity, IndustryInfoEntity> parent = new RelationInfo<>(__INSTANCE, __INSTANCE, parentId,
new ToOneGetter<IndustryInfoEntity>() {
        @Override
public ToOne<IndustryInfoEntity> getToOne(IndustryInfoEntity entity) {
        return entity.parent;
        }
        });

/**
 * children is the backlink of parent. It has no storage of its own and finds each info whose
 * parentId equals this one's id, while the ToOneGetter below supplies the forward side.
 */
public static final RelationInfo<IndustryInfoEntity, IndustryInfoEntity> children = new RelationInfo<>(__INSTANCE, __INSTANCE,
new ToManyGetter<IndustryInfoEntity>() {
        @Override
public List <IndustryInfoEntity> getToMany(IndustryInfoEntity entity) {
        return entity.children;
        }
        }, parentId,new ToOneGetter<IndustryInfoEntity>() {
            @Override
            public ToOne<IndustryInfoEntity> getToOne(IndustryInfoEntity entity) {
                return entity.parent;
            }});

/**
 * A standalone to-many: the trailing 11 is the relation id under which its links are kept, with no
 * column in either entity; pdfs, products and industryInfoGroupings follow with 12, 13 and 14.
 */
public static final RelationInfo<IndustryInfoEntity, FamilyEntity> families = new RelationInfo<>(__INSTANCE, FamilyEntity_.__INSTANCE,
new ToManyGetter<IndustryInfoEntity>() {
        @Override
public List <FamilyEntity> getToMany(IndustryInfoEntity entity) {
        return entity.families;
        }
        },11);

public static final RelationInfo<IndustryInfoEntity, PdfInfoEntity> pdfs = new RelationInfo<>(__INSTANCE, PdfInfoEntity_.__INSTANCE,
new ToManyGetter<IndustryInfoEntity>() {
        @Override
public List <PdfInfoEntity> getToMany(IndustryInfoEntity entity) {
        return entity.pdfs;
        }
        },12);

public static final RelationInfo<IndustryInfoEntity, ProductEntity> products = new RelationInfo<>(__INSTANCE, ProductEntity_.__INSTANCE,
new ToManyGetter<IndustryInfoEntity>() {
        @Override
public List <ProductEntity> getToMany(IndustryInfoEntity entity) {
        return entity.products;
        }
        },13);

public static final RelationInfo<IndustryInfoEntity, IndustryInfoGroupingEntity> industryInfoGroupings = new RelationInfo<>(__INSTANCE, IndustryInfoGroupingEntity_.__INSTANCE,
new ToManyGetter<IndustryInfoEntity>() {
        @Override
public List <IndustryInfoGroupingEntity> getToMany(IndustryInfoEntity entity) {
        return entity.industryInfoGroupings;
        }
        },14);

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Same text as __DB_NAME; getEntityName returns this field.
     */
    public static final String __ENTITY_NAME = "IndustryInfoEntity";
}
