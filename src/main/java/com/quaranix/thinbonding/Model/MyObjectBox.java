/*
 * Defines the on-disk schema for an ObjectBox database of ten entities (products, families, PDFs,
 * industry data, matches, recommendations, substrates and saved-item folders) and hands it to a
 * store builder. getModel encodes every entity, property, index and relation with a fixed numeric
 * id and uid pair into a byte array. builder wraps that array in a BoxStoreBuilder and registers
 * the generated entity descriptor for each of the same ten entities, so the store can map Java
 * objects onto the schema. getModel must run before registration, and the ids it declares have to
 * stay stable across app releases, because existing database files are matched against them.
 */
package com.quaranix.thinbonding.Model;

import com.quaranix.thinbonding.Model.swagger.database.models.FamilyEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryCategoryEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.IndustryInfoGroupingEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.MatchEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.PdfInfoEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.ProductEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.RecommendationEntity_;
import com.quaranix.thinbonding.Model.swagger.database.models.SubstrateEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Static-only holder: callers use builder() and never create an instance.
 */
public class MyObjectBox {

    /**
     * Returns an unbuilt store builder; the caller still chooses options such as the directory and
     * calls build() to open the store.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes go in first; the entity registrations below only add the runtime
        // descriptors that map each class onto an entity already present in that model.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Ten descriptors are registered, one per entity defined in getModel; an entity added to
        // the model without a matching entity() call here has no descriptor for its class.
        builder.entity(ProductEntity_.__INSTANCE);
        builder.entity(IndustryCategoryEntity_.__INSTANCE);
        builder.entity(PdfInfoEntity_.__INSTANCE);
        builder.entity(FamilyEntity_.__INSTANCE);
        builder.entity(IndustryInfoEntity_.__INSTANCE);
        builder.entity(MatchEntity_.__INSTANCE);
        builder.entity(RecommendationEntity_.__INSTANCE);
        builder.entity(IndustryInfoGroupingEntity_.__INSTANCE);
        builder.entity(SubstrateEntity_.__INSTANCE);
        builder.entity(SavedItemsFolderEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the schema one entity at a time: entity() opens an entity, property() and relation()
     * add members with an id and uid each, entityDone() closes it, and build() serializes the
     * result.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id in use is 10, and its uid equals that of SavedItemsFolderEntity
        // below, so a new entity would take id 11.
        modelBuilder.lastEntityId(10, 4039947792072726401L);
        // Index ids 1 to 20 are each used exactly once below; 20 with this uid is the parentId
        // index of SavedItemsFolderEntity, so a new index would take 21.
        modelBuilder.lastIndexId(20, 5533146073811606678L);
        // Relation ids 1 to 17 are all used, four on ProductEntity up to 17 for savedItems on
        // SavedItemsFolderEntity, whose uid this repeats.
        modelBuilder.lastRelationId(17, 3133042842382548274L);

        // ProductEntity
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductEntity");
        // lastPropertyId must equal the highest property id in the entity: here 29, which is the
        // id property at the end of this block with the same uid.
        entityBuilder.id(1, 2186068931499135488L).lastPropertyId(29, 3390339836460379616L);
        // Lets ObjectBox create ProductEntity instances with the no-argument constructor and then
        // fill the fields in.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Every entity except SavedItemsFolderEntity has an indexed string uuid like this one, so
        // lookups by uuid use an index; each index carries its own id, here 1.
        entityBuilder.property("uuid", PropertyType.String).id(1, 5007136612381617702L).flags(PropertyFlags.INDEXED).indexId(1, 3973879746485561643L);
        entityBuilder.property("name", PropertyType.String).id(2, 3452654357337479489L);
        entityBuilder.property("code", PropertyType.String).id(3, 6502745934334360348L);
        // NOT_NULL marks a primitive boolean, so a stored row always has a value for
        // deletedOnServer.
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(4, 3253302907335693877L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("parentFamilyUuids", PropertyType.String).id(5, 5564077629127480372L);
        entityBuilder.property("productDescrip", PropertyType.String).id(6, 1535276639406935850L);
        entityBuilder.property("applicationIdeas", PropertyType.String).id(7, 1389758694937329151L);
        entityBuilder.property("thicknessTapeNoLiner", PropertyType.String).id(8, 5575482758516585650L);
        entityBuilder.property("thicknessLiner", PropertyType.String).id(9, 7608971554937382373L);
        entityBuilder.property("thicknessTotal", PropertyType.String).id(10, 1675523981446894337L);
        entityBuilder.property("carrier", PropertyType.String).id(11, 4622116693807829862L);
        entityBuilder.property("linerType", PropertyType.String).id(12, 2427262684707344417L);
        entityBuilder.property("adhesionMetal", PropertyType.String).id(13, 3853436980567163567L);
        entityBuilder.property("adhesionHsePlastic", PropertyType.String).id(14, 899610639761271868L);
        entityBuilder.property("adhesionLsePlastic", PropertyType.String).id(15, 6552724940565217042L);
        entityBuilder.property("adhesionFoam", PropertyType.String).id(16, 3894970747612910965L);
        entityBuilder.property("chemResistance", PropertyType.String).id(17, 4069237485244110117L);
        entityBuilder.property("tempLowF", PropertyType.String).id(18, 5046840186597454691L);
        entityBuilder.property("tempHighF", PropertyType.String).id(19, 4219425353764964090L);
        entityBuilder.property("masterSize", PropertyType.String).id(20, 3353054513380160833L);
        // NON_PRIMITIVE_TYPE marks sortOrder as a boxed Integer, so it can be stored and read back
        // as null, unlike the NOT_NULL booleans.
        entityBuilder.property("sortOrder", PropertyType.Int).id(21, 5534199897958340036L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("imageIconUrl", PropertyType.String).id(22, 5341628694980031135L);
        entityBuilder.property("imageFullSizeUrl", PropertyType.String).id(23, 1566206853455635901L);
        entityBuilder.property("languageRegion", PropertyType.String).id(24, 291088552286038866L);
        entityBuilder.property("pdfUuids", PropertyType.String).id(25, 4077870421637439835L);
        entityBuilder.property("industryInfoGroupingUuids", PropertyType.String).id(26, 2385600082354497964L);
        entityBuilder.property("industryInfoUuids", PropertyType.String).id(27, 3120286552637806382L);
        entityBuilder.property("recommendationUuids", PropertyType.String).id(28, 130399925157238791L);
        // The ID flag makes this long the object key; it is declared last but keeps id 29, because
        // property ids, not declaration order, identify columns.
        entityBuilder.property("id", PropertyType.Long).id(29, 3390339836460379616L).flags(PropertyFlags.ID);
        // A standalone to-many relation: arguments are the relation id and uid, then the target
        // entity id and uid, here 4 and the uid of FamilyEntity.
        entityBuilder.relation("families", 1, 3788337716982635270L, 4, 3776487484548288053L);
        // Links to entity 3, PdfInfoEntity; PdfInfoEntity declares its own products relation (id
        // 7), so the two directions are stored as separate link sets, not one shared set.
        entityBuilder.relation("pdfs", 2, 1182546443576690318L, 3, 6299897276451071213L);
        entityBuilder.relation("industryInfoGroupings", 3, 7156243276443354069L, 8, 1727103658595277908L);
        entityBuilder.relation("industryInfos", 4, 7916584203649521357L, 5, 3569120512150323448L);
        // Closes ProductEntity; the same entityBuilder variable is reused for the next entity only
        // after this call.
        entityBuilder.entityDone();
        // IndustryCategoryEntity
        entityBuilder = modelBuilder.entity("IndustryCategoryEntity");
        // IndustryCategoryEntity has only plain properties; the uuids in industryInfoObjects are
        // kept as one string, and the link back comes from industryCategoryId on
        // IndustryInfoEntity.
        entityBuilder.id(2, 4331296290675534321L).lastPropertyId(9, 6783631071613910912L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("uuid", PropertyType.String).id(1, 6884893721990624761L).flags(PropertyFlags.INDEXED).indexId(2, 8364900899812210034L);
        entityBuilder.property("name", PropertyType.String).id(2, 3338702703962788375L);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(3, 942014645483042610L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("industryInfoObjects", PropertyType.String).id(4, 8808830983050002889L);
        entityBuilder.property("imageCellBackgroundUrl", PropertyType.String).id(5, 4327719254395753197L);
        entityBuilder.property("imageIconUrl", PropertyType.String).id(6, 5253104140564251857L);
        entityBuilder.property("sortOrder", PropertyType.Int).id(7, 6369378652401940736L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("languageRegion", PropertyType.String).id(8, 7026756181348425680L);
        entityBuilder.property("id", PropertyType.Long).id(9, 6783631071613910912L).flags(PropertyFlags.ID);
        entityBuilder.entityDone();
        // PdfInfoEntity
        entityBuilder = modelBuilder.entity("PdfInfoEntity");
        entityBuilder.id(3, 6299897276451071213L).lastPropertyId(9, 7282387854051074490L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("uuid", PropertyType.String).id(1, 1416307284695736511L).flags(PropertyFlags.INDEXED).indexId(3, 2045861211575447022L);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(2, 7798883082853185983L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(3, 136913726405747454L);
        entityBuilder.property("sourceUrl", PropertyType.String).id(4, 7484867389182406674L);
        entityBuilder.property("userDescription", PropertyType.String).id(5, 3571835437819532547L);
        entityBuilder.property("familyUuids", PropertyType.String).id(6, 5807752986849074676L);
        entityBuilder.property("industryInfoUuids", PropertyType.String).id(7, 7867231218525766939L);
        entityBuilder.property("productUuids", PropertyType.String).id(8, 5890203773514350746L);
        entityBuilder.property("id", PropertyType.Long).id(9, 7282387854051074490L).flags(PropertyFlags.ID);
        entityBuilder.relation("families", 5, 606437494590670593L, 4, 3776487484548288053L);
        entityBuilder.relation("industryInfos", 6, 2421511253896859418L, 5, 3569120512150323448L);
        // Relation 7 targets entity 1, ProductEntity, and its target uid matches the id line of
        // ProductEntity above; both numbers must match or the relation points to the wrong entity.
        entityBuilder.relation("products", 7, 7400755682975961082L, 1, 2186068931499135488L);
        entityBuilder.entityDone();
        // FamilyEntity
        entityBuilder = modelBuilder.entity("FamilyEntity");
        // FamilyEntity holds 16 properties, with the id property again the last and highest id.
        entityBuilder.id(4, 3776487484548288053L).lastPropertyId(16, 8064855321415505409L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("uuid", PropertyType.String).id(1, 940672866773007159L).flags(PropertyFlags.INDEXED).indexId(4, 1287489662107337550L);
        entityBuilder.property("name", PropertyType.String).id(2, 4419728094430818161L);
        entityBuilder.property("code", PropertyType.String).id(3, 6631867347137861424L);
        entityBuilder.property("color", PropertyType.String).id(4, 7315854264619769981L);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(5, 8223185244940268147L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("nameForGrouping", PropertyType.String).id(6, 4889877519568755531L);
        entityBuilder.property("familyIconUrl", PropertyType.String).id(7, 8022118389901252725L);
        entityBuilder.property("familyDescription", PropertyType.String).id(8, 94205943247877131L);
        entityBuilder.property("languageRegion", PropertyType.String).id(9, 6402463544395794232L);
        entityBuilder.property("sortOrder", PropertyType.Int).id(10, 2441540578862659557L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("pdfUuids", PropertyType.String).id(11, 5658714798205931363L);
        entityBuilder.property("products", PropertyType.String).id(12, 4925448974449545859L);
        entityBuilder.property("industryInfoUuids", PropertyType.String).id(13, 7255551824745974576L);
        entityBuilder.property("matchUuids", PropertyType.String).id(14, 5785848256640716928L);
        entityBuilder.property("recommendationUuids", PropertyType.String).id(15, 1329233785941443582L);
        entityBuilder.property("id", PropertyType.Long).id(16, 8064855321415505409L).flags(PropertyFlags.ID);
        entityBuilder.relation("pdfs", 8, 6384307027542085429L, 3, 6299897276451071213L);
        // Named relatedProducts here, although its target is the same ProductEntity (id 1) reached
        // by the products relations of other entities.
        entityBuilder.relation("relatedProducts", 9, 5142088322768357063L, 1, 2186068931499135488L);
        entityBuilder.relation("industryInfos", 10, 3013043712555453850L, 5, 3569120512150323448L);
        entityBuilder.entityDone();
        // IndustryInfoEntity
        entityBuilder = modelBuilder.entity("IndustryInfoEntity");
        entityBuilder.id(5, 3569120512150323448L).lastPropertyId(19, 1506308627987761948L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("uuid", PropertyType.String).id(1, 3747261990241245877L).flags(PropertyFlags.INDEXED).indexId(5, 3752487900644867312L);
        entityBuilder.property("name", PropertyType.String).id(2, 7831853444968850751L);
        entityBuilder.property("industryCategoryUuid", PropertyType.String).id(3, 1239633931052705699L);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(4, 7150166335489641554L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("imageGroupBackground", PropertyType.String).id(5, 3548362597367605379L);
        entityBuilder.property("imageIconUrl", PropertyType.String).id(6, 597973638278676081L);
        entityBuilder.property("showsTextOverGraphics", PropertyType.Bool).id(7, 1363392662327542762L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("code", PropertyType.String).id(8, 421369119356721665L);
        entityBuilder.property("childrenUuids", PropertyType.String).id(9, 1021777106142101776L);
        entityBuilder.property("productFamilyUuids", PropertyType.String).id(10, 283370370877798300L);
        entityBuilder.property("parentUuid", PropertyType.String).id(11, 4326111037817775924L);
        entityBuilder.property("pdfUuids", PropertyType.String).id(12, 8141517589732651052L);
        entityBuilder.property("productUuids", PropertyType.String).id(13, 3875743720048638299L);
        entityBuilder.property("sortOrder", PropertyType.Int).id(14, 2883382012471012969L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("languageRegion", PropertyType.String).id(15, 2886649981286562937L);
        entityBuilder.property("industryInfoGroupingUuids", PropertyType.String).id(16, 993752464936285905L);
        // A to-one relation stored as a long holding the target's id; 0 means no target, and
        // INDEX_PARTIAL_SKIP_ZERO leaves such rows out of index 6 so that only rows with a set
        // category are indexed.
        entityBuilder.property("industryCategoryId", "IndustryCategoryEntity", PropertyType.Relation).id(17, 5508836507742688100L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(6, 5708006034658873598L);
        // Points at IndustryInfoEntity itself, so info items form a parent and child tree through
        // parentId, next to the string parentUuid and childrenUuids.
        entityBuilder.property("parentId", "IndustryInfoEntity", PropertyType.Relation).id(18, 1029915040909265491L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(7, 6560500801487185485L);
        entityBuilder.property("id", PropertyType.Long).id(19, 1506308627987761948L).flags(PropertyFlags.ID);
        entityBuilder.relation("families", 11, 7611068240351075418L, 4, 3776487484548288053L);
        entityBuilder.relation("pdfs", 12, 3375464716475763809L, 3, 6299897276451071213L);
        entityBuilder.relation("products", 13, 3713384837721365303L, 1, 2186068931499135488L);
        entityBuilder.relation("industryInfoGroupings", 14, 5926241466955131094L, 8, 1727103658595277908L);
        entityBuilder.entityDone();
        // MatchEntity
        entityBuilder = modelBuilder.entity("MatchEntity");
        // lastPropertyId is 11, matching substrateBId below, even though that property is declared
        // before familyId (8) and id (9).
        entityBuilder.id(6, 3839000849939161850L).lastPropertyId(11, 3291675371439726475L);
        // MatchEntity, RecommendationEntity and SavedItemsFolderEntity set no entity flags, unlike the
        // other entities.
        entityBuilder.property("uuid", PropertyType.String).id(1, 2122295824067651249L).flags(PropertyFlags.INDEXED).indexId(8, 1025786962652299935L);
        entityBuilder.property("substrateAUuid", PropertyType.String).id(2, 8392920510597796185L);
        entityBuilder.property("substrateBUuid", PropertyType.String).id(3, 8857729934116615048L);
        entityBuilder.property("matchedFamilyUuid", PropertyType.String).id(4, 7568065200099647013L);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(5, 865383448046568454L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sortOrder", PropertyType.Int).id(6, 8626568599836590417L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("languageRegion", PropertyType.String).id(7, 6032422983041906462L);
        // substrateAId and substrateBId both target SubstrateEntity; their indexes 18 and 19 are
        // higher than index 9 of familyId, so each relation needs its own index id.
        entityBuilder.property("substrateAId", "SubstrateEntity", PropertyType.Relation).id(10, 8199740933230204599L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(18, 6240962508591061313L);
        entityBuilder.property("substrateBId", "SubstrateEntity", PropertyType.Relation).id(11, 3291675371439726475L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(19, 5085354066765653025L);
        entityBuilder.property("familyId", "FamilyEntity", PropertyType.Relation).id(8, 6083794172500870612L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(9, 3418065061268786765L);
        // The ID property uses 9 here, not the highest id, which is allowed because lastPropertyId
        // only tracks the maximum.
        entityBuilder.property("id", PropertyType.Long).id(9, 7122867339533608445L).flags(PropertyFlags.ID);
        entityBuilder.entityDone();
        // RecommendationEntity
        entityBuilder = modelBuilder.entity("RecommendationEntity");
        entityBuilder.id(7, 8784564949625839351L).lastPropertyId(10, 5435802273179307125L);
        entityBuilder.property("uuid", PropertyType.String).id(1, 7981523651399852895L).flags(PropertyFlags.INDEXED).indexId(10, 6647777136254469643L);
        // thickness is a NOT_NULL primitive int, unlike the nullable sortOrder, so an unset value
        // is stored as 0, not null.
        entityBuilder.property("thickness", PropertyType.Int).id(2, 8450935472441163403L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(3, 8227849006139590196L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("familyUuid", PropertyType.String).id(4, 7449213585257246497L);
        entityBuilder.property("productUuid", PropertyType.String).id(5, 5469717999668406452L);
        entityBuilder.property("sortOrder", PropertyType.Int).id(6, 7308654382682259627L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("languageRegion", PropertyType.String).id(7, 4012538843981565360L);
        // One recommendation ties one family (index 11) to one product (index 12); both to-one ids
        // default to 0, which the partial indexes skip.
        entityBuilder.property("familyId", "FamilyEntity", PropertyType.Relation).id(8, 3304095074870360901L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(11, 7613044388172953055L);
        entityBuilder.property("productId", "ProductEntity", PropertyType.Relation).id(9, 3989239759295104629L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(12, 4465249534447818878L);
        entityBuilder.property("id", PropertyType.Long).id(10, 5435802273179307125L).flags(PropertyFlags.ID);
        entityBuilder.entityDone();
        // IndustryInfoGroupingEntity
        entityBuilder = modelBuilder.entity("IndustryInfoGroupingEntity");
        // IndustryInfoGroupingEntity links to industry infos (relation 15) and products (relation
        // 16); infos link back through their own relation 14.
        entityBuilder.id(8, 1727103658595277908L).lastPropertyId(9, 7941263578561426766L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("uuid", PropertyType.String).id(1, 2302725039912485190L).flags(PropertyFlags.INDEXED).indexId(13, 2769684046078366397L);
        entityBuilder.property("name", PropertyType.String).id(2, 2298855824168571160L);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(3, 6821198756964070744L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("productGroupingName", PropertyType.String).id(4, 4562946296608006308L);
        entityBuilder.property("sortOrder", PropertyType.Int).id(5, 1539339198115463613L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("industryInfoUuids", PropertyType.String).id(6, 3145464839166427430L);
        entityBuilder.property("productUuids", PropertyType.String).id(7, 985307710455832883L);
        entityBuilder.property("languageRegion", PropertyType.String).id(8, 3623477894177568860L);
        entityBuilder.property("id", PropertyType.Long).id(9, 7941263578561426766L).flags(PropertyFlags.ID);
        entityBuilder.relation("industryInfos", 15, 7426939952965635878L, 5, 3569120512150323448L);
        entityBuilder.relation("products", 16, 3255270716690377600L, 1, 2186068931499135488L);
        entityBuilder.entityDone();
        // SubstrateEntity
        entityBuilder = modelBuilder.entity("SubstrateEntity");
        // lastPropertyId 13 matches matchBUuids, which with matchAUuids (12) is declared before
        // properties with lower ids.
        entityBuilder.id(9, 6105709227763309445L).lastPropertyId(13, 5604283730162898917L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("uuid", PropertyType.String).id(1, 5030806421293666679L).flags(PropertyFlags.INDEXED).indexId(14, 254559688325894005L);
        entityBuilder.property("name", PropertyType.String).id(2, 8804752518086167012L);
        entityBuilder.property("deletedOnServer", PropertyType.Bool).id(3, 6872642428056395204L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pickSubtypeDirections", PropertyType.String).id(4, 8673250356785815669L);
        // matchAUuids and matchBUuids keep ids 12 and 13 while id is 11, so the ids are not in
        // declaration order.
        entityBuilder.property("matchAUuids", PropertyType.String).id(12, 8230477444282888653L);
        entityBuilder.property("matchBUuids", PropertyType.String).id(13, 5604283730162898917L);
        // parentUuid and childrenUuids are string properties with their own indexes (15 and 16),
        // unlike the unindexed uuid lists on other entities.
        entityBuilder.property("parentUuid", PropertyType.String).id(5, 5780051362856664248L).flags(PropertyFlags.INDEXED).indexId(15, 6827555857268480246L);
        entityBuilder.property("childrenUuids", PropertyType.String).id(6, 7105477579678495217L).flags(PropertyFlags.INDEXED).indexId(16, 5935261007285111883L);
        entityBuilder.property("imageIconUrl", PropertyType.String).id(7, 6400270188927776031L);
        entityBuilder.property("languageRegion", PropertyType.String).id(8, 2906984000189628141L);
        entityBuilder.property("sortOrder", PropertyType.Int).id(9, 2365813772805093460L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // A self relation: parentId stores the id of another SubstrateEntity, or 0 for a root, and
        // zero values are kept out of index 17.
        entityBuilder.property("parentId", "SubstrateEntity", PropertyType.Relation).id(10, 7661231351304077117L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(17, 8980737328329019759L);
        entityBuilder.property("id", PropertyType.Long).id(11, 8954140636472233617L).flags(PropertyFlags.ID);
        entityBuilder.entityDone();
        // SavedItemsFolderEntity
        entityBuilder = modelBuilder.entity("SavedItemsFolderEntity");
        // SavedItemsFolderEntity has three properties and no uuid, so folders are found by their
        // long id or through relations, not by a server key.
        entityBuilder.id(10, 4039947792072726401L).lastPropertyId(3, 5459701056901255912L);
        entityBuilder.property("folderName", PropertyType.String).id(1, 4808923047646684003L);
        // Folders nest through parentId, a to-one on the same entity; this index has id 20, the
        // last index id declared at the top.
        entityBuilder.property("parentId", "SavedItemsFolderEntity", PropertyType.Relation).id(2, 7118710182145699237L).flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(20, 5533146073811606678L);
        entityBuilder.property("id", PropertyType.Long).id(3, 5459701056901255912L).flags(PropertyFlags.ID);
        // savedItems is relation 17, linking a folder to many ProductEntity rows (entity 1); this
        // is the last relation id declared at the top.
        entityBuilder.relation("savedItems", 17, 3133042842382548274L, 1, 2186068931499135488L);
        entityBuilder.entityDone();

        // Serializes the whole model into the byte array that builder() passes to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
