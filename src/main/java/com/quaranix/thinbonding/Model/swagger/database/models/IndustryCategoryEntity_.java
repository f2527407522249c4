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

/**
 * Describes how IndustryCategoryEntity is stored: its property ids, id getter, cursor factory and
 * the to-many link to IndustryInfoEntity.
 */
public final class IndustryCategoryEntity_ implements EntityInfo<IndustryCategoryEntity> {

// Properties
public static final Property uuid = new Property(0, 1, String.class, "uuid");
public static final Property name = new Property(1, 2, String.class, "name");
public static final Property deletedOnServer = new Property(2, 3, boolean.class, "deletedOnServer");
/**
 * Stored as a String column. StringListConverter maps it to and from the List field.
 */
public static final Property industryInfoObjects = new Property(3, 4, String.class, "industryInfoObjects", false, "industryInfoObjects",StringListConverter.class, List.class);
public static final Property imageCellBackgroundUrl = new Property(4, 5, String.class, "imageCellBackgroundUrl");
public static final Property imageIconUrl = new Property(5, 6, String.class, "imageIconUrl");
public static final Property sortOrder = new Property(6, 7, Integer.class, "sortOrder");
public static final Property languageRegion = new Property(7, 8, String.class, "languageRegion");
/**
 * The true flag marks the primary key. __ID_PROPERTY must refer to this same property.
 */
public static final Property id = new Property(8, 9, long.class, "id", true, "id");

/**
 * The order must follow each property's first constructor argument, 0 to 8.
 */
public static final Property[] __ALL_PROPERTIES = {
uuid,
name,
deletedOnServer,
industryInfoObjects,
imageCellBackgroundUrl,
imageIconUrl,
sortOrder,
languageRegion,
id
};

public static final Property __ID_PROPERTY = id;
    @Override
public Class<IndustryCategoryEntity> getEntityClass() {
    return __ENTITY_CLASS;
}

public static final String __DB_NAME = "IndustryCategoryEntity";

/**
 * Must equal the value returned by getEntityId.
 */
public static final int __ENTITY_ID = 2;

@Override
public String getDbName() {
return __DB_NAME;
}

public static final Class<IndustryCategoryEntity> __ENTITY_CLASS = IndustryCategoryEntity.class;

@Override
public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<IndustryCategoryEntity> getIdGetter() {
    return __ID_GETTER;
}

/**
 * Static fields initialise in source order, so this must stay above industryInfos, which reads it.
 * Placed below, the relation would capture null.
 */
public static final IndustryCategoryEntity_ __INSTANCE = new IndustryCategoryEntity_();

public static final CursorFactory<IndustryCategoryEntity> __CURSOR_FACTORY = new IndustryCategoryEntityCursor.Factory();

@Override
public CursorFactory<IndustryCategoryEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Internal
static final class IndustryCategoryEntityIdGetter implements IdGetter<IndustryCategoryEntity> {
    @Override
public long getId(IndustryCategoryEntity object) {
        return object.getId();
        }
        }

        @Internal
static final IndustryCategoryEntityIdGetter __ID_GETTER = new IndustryCategoryEntityIdGetter();

// Entity Relations

public static final RelationInfo<IndustryInfoEntity> industryInfos = new RelationInfo<>(__INSTANCE, IndustryInfoEntity_.__INSTANCE,
new ToManyGetter<IndustryCategoryEntity>() {
        // No column here holds this list. It is resolved from
        // IndustryInfoEntity_.industryCategoryId, the same key behind each info's industryCategory
        // ToOne.
        @Override
public List <IndustryInfoEntity> getToMany(IndustryCategoryEntity entity) {
        return entity.industryInfos;
        }
        },IndustryInfoEntity_.industryCategoryId,new ToOneGetter<IndustryInfoEntity>() {
            @Override
            public ToOne<IndustryCategoryEntity> getToOne(IndustryInfoEntity entity) {
                return entity.industryCategory;
            }});

    /**
     * Literal copy of __ENTITY_ID. Change both together.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final String __ENTITY_NAME = "IndustryCategoryEntity";
}
