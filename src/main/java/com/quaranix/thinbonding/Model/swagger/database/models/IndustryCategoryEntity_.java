/*
 * Describes the IndustryCategoryEntity type to the ObjectBox store. It holds one Property per
 * stored field, the id property, the database and entity names, the entity id, a cursor factory
 * and the industryInfos relation. All of these are static fields built once during class
 * initialisation. The instance methods only return them, so the store reads the schema through
 * EntityInfo while queries can use the static Property fields directly. The industryInfos relation
 * lets the store walk from a category to the IndustryInfoEntity objects that point back at it.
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

public final class IndustryCategoryEntity_ implements EntityInfo<IndustryCategoryEntity> {

/**
 * Static fields initialise in source order, so this must stay above the properties and
 * industryInfos, which read it. Placed below, they would capture null.
 */
public static final IndustryCategoryEntity_ __INSTANCE = new IndustryCategoryEntity_();

// Properties
public static final Property<IndustryCategoryEntity> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");
public static final Property<IndustryCategoryEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
public static final Property<IndustryCategoryEntity> deletedOnServer = new Property<>(__INSTANCE, 2, 3, boolean.class, "deletedOnServer");
/**
 * The entity holds a List, but the column type is String: the last two arguments make
 * StringListConverter translate between the list and its stored text on each read and write.
 */
public static final Property<IndustryCategoryEntity> industryInfoObjects = new Property<>(__INSTANCE, 3, 4, String.class, "industryInfoObjects", false, "industryInfoObjects",StringListConverter.class, List.class);
public static final Property<IndustryCategoryEntity> imageCellBackgroundUrl = new Property<>(__INSTANCE, 4, 5, String.class, "imageCellBackgroundUrl");
public static final Property<IndustryCategoryEntity> imageIconUrl = new Property<>(__INSTANCE, 5, 6, String.class, "imageIconUrl");
public static final Property<IndustryCategoryEntity> sortOrder = new Property<>(__INSTANCE, 6, 7, Integer.class, "sortOrder");
public static final Property<IndustryCategoryEntity> languageRegion = new Property<>(__INSTANCE, 7, 8, String.class, "languageRegion");
/**
 * The true flag marks this as the primary key, and __ID_PROPERTY and getIdProperty both point back
 * to it.
 */
public static final Property<IndustryCategoryEntity> id = new Property<>(__INSTANCE, 8, 9, long.class, "id", true, "id");

/**
 * The order must follow each property's ordinal argument, 0 to 8.
 */
public static final Property<IndustryCategoryEntity>[] __ALL_PROPERTIES = new Property[]{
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

public static final Property<IndustryCategoryEntity> __ID_PROPERTY = id;
    /**
     * Reads __ENTITY_CLASS at call time, so that field being declared further down has no effect
     * once class initialisation has finished.
     */
    @Override
public Class<IndustryCategoryEntity> getEntityClass() {
    return __ENTITY_CLASS;
}

public static final String __DB_NAME = "IndustryCategoryEntity";

public static final int __ENTITY_ID = 2;

@Override
public String getDbName() {
return __DB_NAME;
}

public static final Class<IndustryCategoryEntity> __ENTITY_CLASS = IndustryCategoryEntity.class;

@Override
public Property<IndustryCategoryEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<IndustryCategoryEntity> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<IndustryCategoryEntity> getIdGetter() {
    return __ID_GETTER;
}

/**
 * A single factory, built once when the class loads and handed out by getCursorFactory.
 */
public static final CursorFactory<IndustryCategoryEntity> __CURSOR_FACTORY = new IndustryCategoryEntityCursor.Factory();

@Override
public CursorFactory<IndustryCategoryEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Internal
static final class IndustryCategoryEntityIdGetter implements IdGetter<IndustryCategoryEntity> {
    @Override
public long getId(IndustryCategoryEntity object) {
        // Gives the store an object's key straight from getId, with no caching, so it always
        // reflects the id most recently set on the object.
        return object.getId();
        }
        }

        @Internal
static final IndustryCategoryEntityIdGetter __ID_GETTER = new IndustryCategoryEntityIdGetter();

// Entity Relations

public static final RelationInfo<IndustryCategoryEntity, IndustryInfoEntity> industryInfos = new RelationInfo<>(__INSTANCE, IndustryInfoEntity_.__INSTANCE,
new ToManyGetter<IndustryCategoryEntity>() {
        // industryInfos has no column in this entity. It is a backlink resolved through
        // IndustryInfoEntity_.industryCategoryId, so the list returned here holds the infos whose
        // stored category id equals this category's id.
        @Override
public List <IndustryInfoEntity> getToMany(IndustryCategoryEntity entity) {
        return entity.industryInfos;
        }
        },IndustryInfoEntity_.industryCategoryId,new ToOneGetter<IndustryInfoEntity>() {
            // Gives the store each info's industryCategory ToOne, the forward side that this
            // backlink mirrors.
            @Override
            public ToOne<IndustryCategoryEntity> getToOne(IndustryInfoEntity entity) {
                return entity.industryCategory;
            }});

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Same text as __DB_NAME; getEntityName returns this field and getDbName returns the other.
     */
    public static final String __ENTITY_NAME = "IndustryCategoryEntity";
}
