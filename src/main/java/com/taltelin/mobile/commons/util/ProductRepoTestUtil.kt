/*
 * Builds test fixtures for products and writes them into content providers. createEnrichedProduct
 * fills an EnrichedProduct from parameters that all have defaults except upc. createTaxonomy,
 * createFamilyTree and createAvailabilityMessages build values for its taxonomies, familyTree and
 * availabilityMessages parameters. setupProductData takes finished products and inserts each one
 * into the catalog cache, fulfillment detail and fulfillment tables through a ContentResolver. The
 * helpers keep no state between calls, so they can be called in any order.
 */
package com.taltelin.mobile.commons.util

import android.content.ContentResolver
import android.content.ContentValues

import com.taltelin.mobile.commons.domains.AvailabilityMessage
import com.taltelin.mobile.commons.domains.AvailabilityMessageColor
import com.taltelin.mobile.commons.domains.AvailabilityMessageIcon
import com.taltelin.mobile.commons.domains.Category
import com.taltelin.mobile.commons.domains.Commodity
import com.taltelin.mobile.commons.domains.Department
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FamilyTree
import com.taltelin.mobile.commons.domains.FamilyTreeCommodity
import com.taltelin.mobile.commons.domains.FamilyTreeDepartment
import com.taltelin.mobile.commons.domains.FamilyTreePrimaryDepartment
import com.taltelin.mobile.commons.domains.FamilyTreeSubCommodity
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.domains.OnePPCExceptions
import com.taltelin.mobile.commons.domains.Price
import com.taltelin.mobile.commons.domains.ProductImage
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.commons.domains.RecapDepartment
import com.taltelin.mobile.commons.domains.SubCommodity
import com.taltelin.mobile.commons.domains.Taxonomy
import com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema
import com.taltelin.mobile.commons.sql.ProductFulfillmentDetailSQLSchema
import com.taltelin.mobile.commons.sql.ProductFulfillmentSQLSchema
import com.taltelin.mobile.modality.ModalityType

import java.util.ArrayList
import java.util.Date

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Declared as an object, so every helper is reached through one singleton and needs no instance.
 */
object ProductRepoTestUtil {

    /**
     * JvmOverloads generates Java overloads for the trailing defaulted parameters, so Java callers
     * can pass upc plus any leading run of the others, but cannot skip one in the middle.
     */
    @JvmOverloads
    fun createEnrichedProduct(
        upc: String,
        title: String = "some product",
        categoryName: String = "categoryName",
        categoryId: Int = 1,
        promoExpirationDate: Long = 1L,
        sizeDisplay: String = "sizeDisplay",
        regularPrice: String = "0.99",
        promoPrice: String = "0.50",
        largeImg: String = "img",
        thumbImg: String = "img",
        aisleNumber: String = "1",
        aisleDescription: String = "description",
        promoUnitPrice: Double = 2.0,
        regularUnitPrice: Double = 2.0,
        promoValuePrice: Double = 2.0,
        regularValuePrice: Double = 2.0,
        belowMinimumAdvertisedPrice: Boolean = true,
        ageRestricted: Boolean = false,
        isAvailableOnClicklist: Boolean = false,
        productFulfillment: List<String> = emptyList(),
        soldInStore: Boolean = true,
        fulfillmentDetails: List<FulfillmentDetail>? = null,
        onePPCExceptions: OnePPCExceptions = OnePPCExceptions(),
        availabilityMessages: List<AvailabilityMessage> = emptyList(),
        taxonomies: List<Taxonomy> = emptyList(),
        familyTree: FamilyTree? = null
    ): EnrichedProduct {
        val enrichedProduct = EnrichedProduct()
        enrichedProduct.upc = upc
        enrichedProduct.title = title
        // The product always gets exactly one category, built from categoryId and categoryName, so
        // a test cannot set up a product with zero or several categories here.
        enrichedProduct.categoryList = listOf(
            createProductCategory(
                categoryId,
                categoryName
            )
        )
        enrichedProduct.displaySize = sizeDisplay
        enrichedProduct.setUnitSize("")
        enrichedProduct.setBelowMinimumAdvertisedPrice(belowMinimumAdvertisedPrice)
        enrichedProduct.ageRestricted = ageRestricted
        enrichedProduct.setAvailableOnClickList(isAvailableOnClicklist)
        val productImageList: MutableList<ProductImage> =
            ArrayList()
        // Exactly one image is added, tied to the same upc as the product, with 0 as its last
        // argument.
        productImageList.add(ProductImage(largeImg, thumbImg, upc, 0))
        enrichedProduct.imageList = productImageList
        val productLocationList: MutableList<ProductLocation> =
            ArrayList()
        // Two locations are always added, and both take "R" and "3" as fixed arguments. The second
        // one appends "1" to each text, so the defaults give aisle "1" / "description" and then
        // aisle "11" / "description1".
        productLocationList.add(ProductLocation(aisleNumber, aisleDescription, "R", "3"))
        productLocationList.add(
            ProductLocation(
                aisleNumber + "1",
                aisleDescription + "1", "R", "3"
            )
        )
        enrichedProduct.locationList = productLocationList
        // The productFulfillment strings go straight to the product's fulfillment options, with
        // the empty list as the default.
        enrichedProduct.setFulfillmentOptions(productFulfillment)
        enrichedProduct.soldInStore = soldInStore

        // A null fulfillmentDetails builds one PICKUP detail. Its promo Price comes from the promo
        // parameters, and its Date is promoExpirationDate read as epoch milliseconds, so the
        // default 1L is 1 ms after the epoch. Its regular Price comes from the regular parameters
        // and has no date. Any non-null list, even an empty one, replaces this default, and then
        // the price, unit price, value price and promoExpirationDate parameters have no effect.
        enrichedProduct.fulfillmentDetails = fulfillmentDetails ?: arrayListOf(
            FulfillmentDetail(
                ModalityType.PICKUP,
                Price(
                    promoValuePrice,
                    promoUnitPrice,
                    promoPrice,
                    null,
                    Date(promoExpirationDate)
                ),
                Price(
                    regularValuePrice,
                    regularUnitPrice,
                    regularPrice,
                    null,
                    null
                ),
                1,
                999
            )
        )

        // These four fields are assigned as passed; familyTree stays null unless a caller supplies
        // one, for example from createFamilyTree.
        enrichedProduct.onePPCExceptions = onePPCExceptions
        enrichedProduct.availabilityMessages = availabilityMessages
        enrichedProduct.taxonomies = taxonomies
        enrichedProduct.familyTree = familyTree
        return enrichedProduct
    }

    private fun createProductCategory(catId: Int, catName: String): Category {
        return Category(catId, catName)
    }
    /**
     * For each product in list order, this does three inserts in a fixed sequence: catalog cache,
     * then fulfillment detail, then fulfillment rows. The URIs returned by insert are discarded.
     * An empty productList performs no inserts.
     */
    fun setupProductData(
        contentResolver: ContentResolver,
        productList: List<EnrichedProduct>,
        division: String,
        store: String
    ) {
        for (product in productList) {
            // Setup the catalog cache
            contentResolver.insert(
                ProductCatalogCacheSQLSchema.buildUriForCachedItem(),
                ProductCatalogCacheSQLSchema.convertToContentValues(product)
            )

            // Setup the fulfillmentDetails
            contentResolver.insert(
                ProductFulfillmentDetailSQLSchema.buildUriForProductFulfillmentDetail(),
                ProductFulfillmentDetailSQLSchema.convertToContentValues(
                    product,
                    store,
                    division
                )
            )

            // Setup the product fulfillment
            val productFulfillmentContentValuesList: Array<ContentValues>? =
                ProductFulfillmentSQLSchema.convertToContentValues(product, division, store)
            // The fulfillment converter may return null; in that case this product gets no
            // fulfillment rows, while its cache and detail inserts have already happened.
            // Otherwise each ContentValues entry becomes its own insert on the same URI.
            productFulfillmentContentValuesList?.forEach {
                contentResolver.insert(
                    ProductFulfillmentSQLSchema.buildUriForProductFulfillment(),
                    it
                )
            }
        }
    }

    /**
     * Builds a Taxonomy from three code/name pairs; with no arguments, every field holds its
     * placeholder default.
     */
    fun createTaxonomy(
        commodityCode: String = "comCode",
        commodityName: String = "comName",
        departmentCode: String = "deptCode",
        departmentName: String = "deptName",
        subComCode: String = "subCode",
        subComName: String = "subName"
    ): Taxonomy {
        return Taxonomy(
            Commodity(
                code = commodityCode,
                name = commodityName
            ),
            Department(
                code = departmentCode,
                name = departmentName
            ),
            SubCommodity(
                code = subComCode,
                name = subComName
            )
        )
    }

    /**
     * The department code and name are reused at three levels: primary department, recap
     * department and the department nested inside it. A test therefore cannot give these levels
     * different values through this helper.
     */
    fun createFamilyTree(
        commodityCode: String = "comCode",
        commodityName: String = "comName",
        departmentCode: String = "deptCode",
        departmentName: String = "deptName",
        subComCode: String = "subCode",
        subComName: String = "subName"
    ): FamilyTree {
        return FamilyTree(
            FamilyTreePrimaryDepartment(
                code = departmentCode,
                name = departmentName,
                recapDepartment = RecapDepartment(
                    code = departmentCode,
                    name = departmentName,
                    department = FamilyTreeDepartment(
                        code = departmentCode,
                        name = departmentName
                    )
                )
            ),
            FamilyTreeCommodity(
                code = commodityCode,
                name = commodityName
            ),
            FamilyTreeSubCommodity(
                code = subComCode,
                name = subComName
            )
        )
    }

    /**
     * JvmStatic lets Java callers use ProductRepoTestUtil.createAvailabilityMessages() without
     * going through INSTANCE. Each call returns a new list of the same three messages, one each in
     * GREEN, RED and GRAY, in that order.
     */
    @JvmStatic
    fun createAvailabilityMessages(): List<AvailabilityMessage> {
        return listOf(
            AvailabilityMessage(
                message = "Pick up available",
                color = AvailabilityMessageColor.GREEN,
                icon = AvailabilityMessageIcon.CHECK
            ),
            AvailabilityMessage(
                message = "Delivery 5 left",
                color = AvailabilityMessageColor.RED,
                icon = AvailabilityMessageIcon.BANG
            ),
            AvailabilityMessage(
                message = "Ship out of stock",
                color = AvailabilityMessageColor.GRAY,
                icon = AvailabilityMessageIcon.CROSS
            )
        )
    }
}
