/*
 * Turns one product description from the sealed-style ProductValueBuilder family into an
 * AnalyticsProductObject, which is created fresh on each call and filled property by property. A
 * single `when` on the runtime subtype picks the fields that subtype carries and wraps each raw
 * value in its AnalyticsKey item (Name, UPC, SalePrice and so on). Eligibility, mega-event,
 * monetization and recipe inputs are small sealed choices: the chosen case decides whether a flag
 * is true or false and whether an extra detail such as a price is written. Only the add-to-cart
 * path passes its collected delivery, pickup and ship prices on to setModalitiesAndPrices, which
 * then sets the selected modality, the sale price and a price difference between modalities. No
 * state survives between calls, and any property a branch leaves alone keeps whatever the
 * AnalyticsProductObject constructor gave it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey.*
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.AnalyticsProductObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder.*

fun ProductValueBuilder.build(): AnalyticsProductObject {
    // The object is created here and returned unchanged in shape at the end. Branches below only
    // assign properties and never read them back, so the order of assignments inside a branch only
    // matters where setModalitiesAndPrices overwrites earlier values.
    val analyticsProduct = AnalyticsProductObject()
    // Each branch matches one concrete subtype. The smart cast lets that subtype's own fields
    // (categoryCode, upc, deliveryEligible and others) be read unqualified, and the same field
    // names can hold different types in different branches.
    when (this) {
        is AcceptAndContinueProduct -> {
            // categoryCode goes into CategoryCodes as it is. Branches such as CheckItemsProduct
            // first map each code with toString, so the element type of categoryCode differs
            // between builder subtypes.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription = CategoryDescriptions(categoryDescription)
            // This is the eligibility pattern used throughout the file. IsNotEligible writes only
            // the flag as false and leaves deliveryPrice unassigned. IsEligible writes true and
            // also copies its price. For example, IsEligible with deliveryPrice 4.99 yields
            // deliveryEligible true and deliveryPrice 4.99.
            when (deliveryEligible) {
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
            }
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.priceIncrease = PriceIncrease(priceIncrease)
            // The modality is stored without a wrapper, because the builder field already holds
            // the value type the analytics object expects.
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
            // Same eligibility rule as delivery: the pickup price is only recorded when the
            // product is pickup eligible.
            when (pickupEligible) {
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
            }
            // Ship eligibility follows the same two-case rule, so an ineligible product never gets
            // a shipPrice from this branch.
            when (shipEligible) {
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
            }
        }
        is AddSpecialInstructionsProduct -> {
            // Here the three eligibility fields are plain values wrapped directly, so this subtype
            // reports the flags without any per-modality price.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription = CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
        }
        is AddToCartProduct -> {
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription = CategoryDescriptions(categoryDescription)
            // This local keeps the delivery price for the setModalitiesAndPrices call at the end
            // of the branch. It stays null when the product is not delivery eligible, and that
            // null later counts as 0.0.
            var deliveryPrice: Double? = null
            when (deliveryEligible) {
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    // The price is written both to the local and to the analytics object. The
                    // object gets the per-modality price, and the local feeds the sale-price and
                    // difference calculation.
                    deliveryPrice = deliveryEligible.deliveryPrice
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
            }
            // This local plays the same role for pickup. It is also what an InStore product
            // modality or shopping modality is priced with in setModalitiesAndPrices.
            var pickupPrice: Double? = null
            when (pickupEligible) {
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    pickupPrice = pickupEligible.pickupPrice
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
            }
            // This local is the ship counterpart and stays null unless the product is ship
            // eligible.
            var shipPrice: Double? = null
            when (shipEligible) {
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    shipPrice = shipEligible.shipPrice
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
            }
            // favoriteProduct and initialAdd are wrapped as given, with no condition.
            analyticsProduct.favoriteProduct = FavoriteProduct(favoriteProduct)
            analyticsProduct.initialAdd = InitialAdd(initialAdd)
            // The marketplace flag always comes from marketplaceItem.value. The seller name is
            // written only for the IsMarketplaceItem case, where the smart cast exposes
            // sellerName, so non-marketplace products never carry a seller name.
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
            // A product from a mega event gets megaEvent true plus its details. Otherwise only
            // megaEvent false is written and megaEventDetails stays unassigned.
            when (isMegaEvent) {
                is ProductMegaEvent.IsFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(true)
                    analyticsProduct.megaEventDetails =
                        MegaEventDetails(isMegaEvent.megaEventDetails)
                }
                is ProductMegaEvent.IsNotFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(false)
                }
            }
            // Only the IsRecipe case is handled. For any other recipe state the recipe property is
            // left untouched. The map holds exactly two entries, the recipe id pair and the recipe
            // name pair.
            when (isRecipe) {
                is ProductRecipe.IsRecipe -> {
                    analyticsProduct.recipe = Recipe(
                        mapOf(
                            RecipeID(isRecipe.recipeID).asPair(),
                            RecipeName(isRecipe.recipeName).asPair(),
                        )
                    )
                }
            }
            // Unlike most other branches, which put the three pairs straight into mapOf, this path
            // builds a list first so entries can be filtered before toMap. The KPM entry is always
            // present, and the result has one to three entries.
            when (isMonetized) {
                is ProductKPM.IsMonetized -> {
                    // Pairs without a value are left out of the monetization map
                    analyticsProduct.kpm = Monetization(
                        listOf(
                            KPM(true).asPair(),
                            ImpressionId(isMonetized.impressionID).asPair(),
                            MonetizationPayload(isMonetized.monetizationPayload).asPair()
                        ).filter { it.second != null }
                            .toMap()
                    )
                }
                is ProductKPM.IsNotMonetized -> {
                    // When the product is not monetized, the map holds only the KPM false entry,
                    // with no impression id or payload.
                    analyticsProduct.kpm = Monetization(
                        mapOf(
                            KPM(false).asPair()
                        )
                    )
                }
            }
            // No salePrice is assigned from a field in this branch. setModalitiesAndPrices sets it
            // below from the modality price, and leaves it null when that price is 0.0.
            analyticsProduct.minimumQuantity = MinimumQuantity(minimumQuantity)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
            // The optional fields itemReference, selectedCategory and pznTag are only written when
            // present. A null input leaves the corresponding property as the constructor set it
            // rather than writing an empty wrapper.
            if (itemReference != null) {
                analyticsProduct.itemReference = Reference(itemReference)
            }
            if (selectedCategory != null) {
                analyticsProduct.selectedCategory = SelectedCategory(selectedCategory)
            }
            // The personalization tag is wrapped in PZNTag and turned into a map, and that map
            // becomes the content of PersonalizationObject.
            if (pznTag != null) {
                analyticsProduct.personalizationObject =
                    PersonalizationObject(PZNTag(pznTag).asMap())
            }
            // This call must run after the three eligibility blocks, because it reads the prices
            // they captured, and it overwrites productModalitySelected. Example: product modality
            // Delivery with deliveryPrice 3.0 and shopping modality Pickup with pickupPrice 2.5
            // give salePrice 3.0 and a modality price difference of 0.5.
            setModalitiesAndPrices(
                analyticsProduct,
                modalityPriceDifference.productModalitySelected,
                modalityPriceDifference.shoppingModalitySelected,
                deliveryPrice,
                pickupPrice,
                shipPrice
            )

        }
        is AddToListProduct -> {
            // The name is written for every list input. All other fields depend on which
            // AddToListInput case is present.
            analyticsProduct.name = Name(name)
            when (listInput) {
                is AddToListInput.Product -> {
                    // The Product case carries full product data, so eligibility flags and prices,
                    // mega event, monetization, quantities and identifiers are all copied from
                    // listInput, not from the outer builder.
                    when (listInput.deliveryEligible) {
                        is DeliveryEligibility.IsNotEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(false)
                        }
                        is DeliveryEligibility.IsEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(true)
                            analyticsProduct.deliveryPrice =
                                DeliveryPrice(listInput.deliveryEligible.deliveryPrice)
                        }
                    }
                    when (listInput.pickupEligible) {
                        is PickupEligibility.IsNotEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(false)
                        }
                        is PickupEligibility.IsEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(true)
                            analyticsProduct.pickupPrice = PickupPrice(
                                listInput.pickupEligible.pickupPrice
                            )
                        }
                    }
                    when (listInput.shipEligible) {
                        is ShipEligibility.IsNotEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(false)
                        }
                        is ShipEligibility.IsEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(true)
                            analyticsProduct.shipPrice = ShipPrice(
                                listInput.shipEligible.shipPrice
                            )
                        }
                    }
                    analyticsProduct.favoriteProduct = FavoriteProduct(listInput.favoriteProduct)
                    analyticsProduct.initialAdd = InitialAdd(listInput.initialAdd)
                    when (listInput.isMegaEvent) {
                        is ProductMegaEvent.IsFromMegaEvent -> {
                            analyticsProduct.megaEvent = MegaEvent(true)
                            analyticsProduct.megaEventDetails =
                                MegaEventDetails(listInput.isMegaEvent.megaEventDetails)
                        }
                        is ProductMegaEvent.IsNotFromMegaEvent -> {
                            analyticsProduct.megaEvent = MegaEvent(false)
                        }
                    }
                    // This monetization map is built with mapOf directly, without the null filter
                    // used in the add-to-cart branch, so every pair returned by asPair is kept.
                    when (listInput.isMonetized) {
                        is ProductKPM.IsMonetized -> {
                            analyticsProduct.kpm = Monetization(
                                mapOf(
                                    KPM(true).asPair(),
                                    ImpressionId(listInput.isMonetized.impressionID).asPair(),
                                    MonetizationPayload(listInput.isMonetized.monetizationPayload).asPair()
                                )
                            )
                        }
                        is ProductKPM.IsNotMonetized -> {
                            analyticsProduct.kpm = Monetization(
                                mapOf(
                                    KPM(false).asPair(),
                                )
                            )
                        }
                    }
                    // The list input kind is recorded as a fixed AnalyticsObject.ListInput value
                    // matching the case, not copied from the builder.
                    analyticsProduct.listInput = AnalyticsObject.ListInput.Product
                    analyticsProduct.minimumQuantity =
                        MinimumQuantity(listInput.minimumQuantity)
                    analyticsProduct.numberOfUnits = NumberOfUnits(listInput.numberOfUnits)
                    analyticsProduct.salePrice = SalePrice(listInput.salePrice)
                    analyticsProduct.upc = UPC(listInput.upc)
                    analyticsProduct.yellowTag = YellowTag(listInput.yellowTag)
                    // Category codes are converted element by element with toString before
                    // wrapping. The descriptions are passed through unchanged.
                    analyticsProduct.categoryCode =
                        CategoryCodes(listInput.categoryCode.map { it.toString() })
                    analyticsProduct.categoryDescription =
                        CategoryDescriptions(listInput.categoryDescription)
                }
                is AddToListInput.WeeklyAd -> {
                    // A WeeklyAd list input records only category codes, category descriptions and
                    // the input kind. It has no UPC, price or eligibility flags.
                    analyticsProduct.categoryCode =
                        CategoryCodes(listInput.categoryCode.map { it.toString() })
                    analyticsProduct.categoryDescription =
                        CategoryDescriptions(listInput.categoryDescription)
                    analyticsProduct.listInput = AnalyticsObject.ListInput.WeeklyAd
                }
                is AddToListInput.Freeform -> {
                    // A Freeform list input records only its kind, so apart from the name and the
                    // optional fields below the object stays at its defaults.
                    analyticsProduct.listInput = AnalyticsObject.ListInput.Freeform
                }
            }
            // These optional fields sit outside the listInput `when`, so they apply to Product,
            // WeeklyAd and Freeform inputs alike whenever they are non-null.
            if (itemReference != null) {
                analyticsProduct.itemReference = Reference(itemReference)
            }
            if (selectedCategory != null) {
                analyticsProduct.selectedCategory = SelectedCategory(selectedCategory)
            }
            if (pznTag != null) {
                analyticsProduct.personalizationObject =
                    PersonalizationObject(PZNTag(pznTag).asMap())
            }
            // Recipe data, like the optional fields above, is read from the outer builder and
            // applies to every list input kind.
            when (isRecipe) {
                is ProductRecipe.IsRecipe -> {
                    analyticsProduct.recipe = Recipe(
                        mapOf(
                            RecipeID(isRecipe.recipeID).asPair(),
                            RecipeName(isRecipe.recipeName).asPair(),
                        )
                    )
                }
            }
            // The marketplace handling matches the add-to-cart branch: the flag always comes from
            // value, and the seller name is written only for a marketplace item.
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
        }
        is AddToRegularsProduct -> {
            // This regulars subtype mixes both styles. Delivery, pickup and ship use the
            // eligibility sealed types with prices, while initialAdd, minimumQuantity and the
            // others are wrapped directly.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription = CategoryDescriptions(categoryDescription)
            when (deliveryEligible) {
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
            }
            // The mega event field is named megaEvent here, not isMegaEvent, but it is the same
            // ProductMegaEvent choice with the same true/details or false outcome.
            when (megaEvent) {
                is ProductMegaEvent.IsFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(true)
                    analyticsProduct.megaEventDetails =
                        MegaEventDetails(megaEvent.megaEventDetails)
                }
                is ProductMegaEvent.IsNotFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(false)
                }
            }
            // Monetization uses mapOf without filtering, so the map always has three entries for a
            // monetized product and one for a non-monetized product.
            when (isMonetized) {
                is ProductKPM.IsMonetized -> {
                    analyticsProduct.kpm = Monetization(
                        mapOf(
                            KPM(true).asPair(),
                            ImpressionId(isMonetized.impressionID).asPair(),
                            MonetizationPayload(isMonetized.monetizationPayload).asPair()
                        )
                    )
                }
                is ProductKPM.IsNotMonetized -> {
                    analyticsProduct.kpm = Monetization(
                        mapOf(
                            KPM(false).asPair(),
                        )
                    )
                }
            }
            analyticsProduct.minimumQuantity = MinimumQuantity(minimumQuantity)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.initialAdd = InitialAdd(initialAdd)
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
            when (pickupEligible) {
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
            }
            when (shipEligible) {
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
            }
            // selectedCategory is the only optional field this subtype writes, and only when it is
            // non-null.
            if (selectedCategory != null) {
                analyticsProduct.selectedCategory = SelectedCategory(selectedCategory)
            }
        }
        is CheckItemsProduct -> {
            // In this subtype eligibility is a plain value wrapped directly, so no delivery,
            // pickup or ship price is recorded. Category codes are converted to strings first.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
        }
        is CompleteFlowProduct -> {
            // The completed flow records identity, quantity and price data plus exchange details.
            // It has no categories or eligibility.
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.salePrice = SalePrice(salePrice)
            // The exchange value is derived, not passed in: sale price times number of units, with
            // the unit count converted to Double. For example, salePrice 2.5 with 4 units gives
            // 10.0.
            analyticsProduct.exchangeValue =
                ExchangeValue(salePrice * numberOfUnits.toDouble())
            // exchangeMethod and exchangeStatus are stored as they are, because they already have
            // the analytics value types. exchangeReason is wrapped in ExchangeReason.
            analyticsProduct.exchangeMethod = exchangeMethod
            analyticsProduct.exchangeReason = ExchangeReason(exchangeReason)
            analyticsProduct.exchangeStatus = exchangeStatus
            // Here marketplaceItem is stored as the object itself instead of being rebuilt from
            // its value, as other branches do. The seller name rule is the same as elsewhere.
            analyticsProduct.marketplaceItem = marketplaceItem
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
        }
        is ContinueCheckoutProduct -> {
            // Checkout continuation uses plain eligibility values without prices, and it also
            // records marketplace data and the ship method.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
            // The ship method is wrapped in ShipMethod with no condition.
            analyticsProduct.shipMethod = ShipMethod(shipMethod)
        }
        is DisplayAlertProduct -> {
            // The alert display records the standard set of category, eligibility flags, name,
            // quantity, modality, price and UPC, with category codes turned into strings.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
        }
        is EngageModalityDrawerProduct -> {
            // The modality drawer records whether the item is out of stock and the three
            // eligibility choices with their prices. It has no sale price or quantity.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.itemOOS = ItemOOS(itemOOS)
            // selectedCategory is written only when present.
            if (selectedCategory != null) {
                analyticsProduct.selectedCategory = SelectedCategory(selectedCategory)
            }
            // The cases appear in a different order than elsewhere, but the outcome is the same:
            // eligible writes true and its price, not eligible writes only false.
            when (deliveryEligible) {
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
            }
            when (pickupEligible) {
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
            }
            when (shipEligible) {
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
            }
        }
        is FindNewItemProduct -> {
            // Finding a new item writes itemReference unconditionally, unlike other subtypes that
            // check it for null first. Eligibility is recorded as flags only.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.itemReference = Reference(itemReference)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
        }
        is InternalSearchProduct -> {
            // An internal search fills only itemReference, taken from the unavailable item's UPC,
            // and only in the IsUnavailableItemSearch case. Any other search yields an object with
            // no properties assigned by this function.
            when (isUnavailableItem) {
                is UnavailableInternalSearch.IsUnavailableItemSearch -> {
                    analyticsProduct.itemReference = Reference(isUnavailableItem.itemReferenceUPC)
                }
            }
        }
        is LoadCouponProduct -> {
            // The coupon load records eligibility with prices, mega event, recipe, monetization,
            // name, UPC, yellow tag and an optional personalization tag. It has no sale price or
            // quantity.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            when(deliveryEligible) {
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
            }
            when(pickupEligible) {
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
            }
            when(shipEligible) {
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
            }
            when(isMegaEvent) {
                is ProductMegaEvent.IsFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(true)
                    analyticsProduct.megaEventDetails = MegaEventDetails(isMegaEvent.megaEventDetails)
                }
                is ProductMegaEvent.IsNotFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(false)
                }
            }
            // This subtype has its own recipe type, LoadCouponProductRecipe, but produces the same
            // two-entry id and name map as the other recipe branches.
            when(isRecipe) {
                is LoadCouponProductRecipe.IsRecipe -> {
                    analyticsProduct.recipe = Recipe(mapOf(
                        RecipeID(isRecipe.recipeID).asPair(),
                        RecipeName(isRecipe.recipeName).asPair(),
                    ))
                }
            }
            // The monetization map is built with mapOf, keeping every pair without null filtering.
            when(isMonetized) {
                is ProductKPM.IsMonetized -> {
                    analyticsProduct.kpm = Monetization(mapOf(
                        KPM(true).asPair(),
                        ImpressionId(isMonetized.impressionID).asPair(),
                        MonetizationPayload(isMonetized.monetizationPayload).asPair()
                    ))
                }
                is ProductKPM.IsNotMonetized -> {
                    analyticsProduct.kpm = Monetization(mapOf(
                        KPM(false).asPair()
                    ))
                }
            }
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
            // The personalization object is only set when pznTag is non-null.
            if(pznTag != null) {
                analyticsProduct.personalizationObject = PersonalizationObject(
                    PZNTag(pznTag).asMap()
                )
            }
        }
        is ModifyOrderProduct -> {
            // Modifying an order records mega event as a plain value rather than the
            // ProductMegaEvent choice, along with order revenue and the substitution method.
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.megaEvent = MegaEvent(megaEvent)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.orderRevenue = OrderRevenue(orderRevenue)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
            analyticsProduct.substituteMethod = SubstituteMethod(substituteMethod)
            // allowSubstitutions and specialInstructions are optional here and stay unassigned
            // when null. SubmitOrderProduct, by contrast, always writes them.
            if (allowSubs != null) {
                analyticsProduct.allowSubstitutions = AllowSubstitutes(allowSubs)
            }
            if (specialInstructions != null) {
                analyticsProduct.specialInstructions = SpecialInstructions(specialInstructions)
            }
        }
        is RemoveAndContinueProduct -> {
            // Removing and continuing records plain eligibility flags with category strings. The
            // UPC and the removed item are both optional.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            // removedItem is stored directly in productToolValue with no wrapper, and only when it
            // is present.
            if (removedItem != null) {
                analyticsProduct.productToolValue = removedItem
            }
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            // A null UPC leaves the upc property unassigned instead of wrapping null.
            if (upc != null) {
                analyticsProduct.upc = UPC(upc)
            }
        }
        is ScanItemProduct -> {
            // Scanning records available coupons and whether the item needs weighing, in addition
            // to eligibility with prices, mega event and monetization.
            analyticsProduct.availableCoupons = AvailableCoupons(availableCoupons)
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.itemWeightNeeded = ItemWeightNeeded(itemWeightNeeded)
            when(deliveryEligible) {
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
            }
            when(pickupEligible) {
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
            }
            when(shipEligible) {
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
            }
            when(isMegaEvent) {
                is ProductMegaEvent.IsFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(true)
                    analyticsProduct.megaEventDetails = MegaEventDetails(isMegaEvent.megaEventDetails)
                }
                is ProductMegaEvent.IsNotFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(false)
                }
            }
            // A monetized scan always produces three map entries, since mapOf does no filtering.
            when(isMonetized) {
                is ProductKPM.IsMonetized -> {
                    analyticsProduct.kpm = Monetization(mapOf(
                        KPM(true).asPair(),
                        ImpressionId(isMonetized.impressionID).asPair(),
                        MonetizationPayload(isMonetized.monetizationPayload).asPair()
                    ))
                }
                is ProductKPM.IsNotMonetized -> {
                    analyticsProduct.kpm = Monetization(mapOf(
                        KPM(false).asPair()
                    ))
                }
            }
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
        }
        is SelectProductModalityProduct -> {
            // The modality change records both the current and the new modality. Each is unwrapped
            // through value and re-wrapped in CurrentModality and NewModality.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.currentModality = CurrentModality(currentModality.value)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.newModality = NewModality(newModality.value)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
        }
        is ShareItemsProduct -> {
            // Sharing records a single category, turned into a one-element list of its string
            // form, and stores it in the category property. The description is likewise wrapped in
            // a one-element list.
            analyticsProduct.category =
                CategoryCodes(listOf(category.toString()))
            analyticsProduct.categoryDescription =
                CategoryDescriptions(listOf(categoryDescription))
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
        }
        is StartCheckoutProduct -> {
            // Starting checkout records basic identity and price fields. The eligibility details
            // come from the productModalitySelected wrapper instead of top-level fields.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.upc = UPC(upc)
            // Only the selectedModality inside the wrapper is stored as the product modality. The
            // wrapper's own case decides below which eligibility data exists.
            analyticsProduct.productModalitySelected = productModalitySelected.selectedModality
            // Only the Delivery and Pickup cases carry eligibility data. InStore and Ship write
            // nothing beyond the modality already stored, so their eligibility flags and prices
            // stay unassigned.
            when ( productModalitySelected) {
                is StartCheckoutProductModality.Delivery -> {
                    when ( productModalitySelected.deliveryEligible) {
                        is DeliveryEligibility.IsNotEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(false)
                        }
                        is DeliveryEligibility.IsEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(true)
                            analyticsProduct.deliveryPrice = DeliveryPrice(productModalitySelected.deliveryEligible.deliveryPrice)
                        }
                    }
                    when ( productModalitySelected.pickupEligible) {
                        is PickupEligibility.IsNotEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(false)
                        }
                        is PickupEligibility.IsEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(true)
                            analyticsProduct.pickupPrice = PickupPrice(productModalitySelected.pickupEligible.pickupPrice)
                        }
                    }
                    when ( productModalitySelected.shipEligible) {
                        is ShipEligibility.IsNotEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(false)
                        }
                        is ShipEligibility.IsEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(true)
                            analyticsProduct.shipPrice = ShipPrice(productModalitySelected.shipEligible.shipPrice)
                        }
                    }
                }
                is StartCheckoutProductModality.InStore -> {
                    // Empty
                }
                is StartCheckoutProductModality.Pickup -> {
                    // The Pickup case repeats the delivery, pickup and ship eligibility handling
                    // and adds the EBT flag.
                    when ( productModalitySelected.deliveryEligible) {
                        is DeliveryEligibility.IsNotEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(false)
                        }
                        is DeliveryEligibility.IsEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(true)
                            analyticsProduct.deliveryPrice = DeliveryPrice(productModalitySelected.deliveryEligible.deliveryPrice)
                            // EBT eligibility is written only inside the eligible branches. If the
                            // product is neither delivery nor pickup eligible, ebtEligible stays
                            // unassigned. If it is both, the same value is written twice.
                            analyticsProduct.ebtEligible = EbtEligible( productModalitySelected.ebtEligible)
                        }
                    }
                    when ( productModalitySelected.pickupEligible) {
                        is PickupEligibility.IsNotEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(false)
                        }
                        is PickupEligibility.IsEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(true)
                            analyticsProduct.pickupPrice = PickupPrice(productModalitySelected.pickupEligible.pickupPrice)
                            analyticsProduct.ebtEligible = EbtEligible( productModalitySelected.ebtEligible)
                        }
                    }
                    when ( productModalitySelected.shipEligible) {
                        is ShipEligibility.IsNotEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(false)
                        }
                        is ShipEligibility.IsEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(true)
                            analyticsProduct.shipPrice = ShipPrice(productModalitySelected.shipEligible.shipPrice)
                        }
                    }
                }
                is StartCheckoutProductModality.Ship -> {
                    // empty
                }
            }
            // The marketplace flag and seller name, and then the ship method, apply to every
            // modality case.
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
            analyticsProduct.shipMethod = ShipMethod(shipMethod)
        }
        is SubmitFeedbackProduct -> {
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
        }
        is SubmitOrderProduct -> {
            // Substitution permission and special instructions are read from the
            // productModalitySelected wrapper and always written. Its selectedModality becomes the
            // stored modality.
            analyticsProduct.allowSubstitutions = AllowSubstitutes(productModalitySelected.allowSubstitutes)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.ebtEligible = EbtEligible(ebtEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.orderRevenue = OrderRevenue(orderRevenue)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected.selectedModality
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.specialInstructions = SpecialInstructions(productModalitySelected.specialInstructions)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
            // For a submitted order, the mega event choice sets the flag and, when from an event,
            // its details.
            when (megaEvent) {
                is ProductMegaEvent.IsFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(true)
                    analyticsProduct.megaEventDetails = MegaEventDetails(megaEvent.megaEventDetails)
                }
                is ProductMegaEvent.IsNotFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(false)
                }
            }
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
            analyticsProduct.shipMethod = ShipMethod(shipMethod)
        }
        is SubmitSubPreferencesProduct -> {
            // Substitution preferences record the standard product fields plus the chosen
            // substitute. subStatus is stored as it is.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.subName = SubName(subName)
            analyticsProduct.subStatus = subStatus
            // List-valued substitute data is flattened into one string joined with underscores.
            // For example, subType entries A and B become "A_B", and subUnits 1 and 2 become
            // "1_2". The positions in subType, subUnits and subUpc line up only if the input lists
            // are in matching order.
            analyticsProduct.subType = SubType(subType.joinToString("_") { it.toString() })
            analyticsProduct.subUnits = SubUnits(subUnits.joinToString("_"))
            analyticsProduct.subUpc = SubUPC(subUPC.joinToString("_"))
            analyticsProduct.upc = UPC(upc)
        }
        is UpdateItemAvailabilityProduct -> {
            // Updating availability records plain eligibility flags, the standard product fields
            // and marketplace data.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
        }
        is ViewCartProduct -> {
            // Viewing the cart passes category codes through unconverted and records plain
            // eligibility flags plus marketplace data.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
        }
        is ViewCouponProduct -> {
            // Viewing a coupon records eligibility with prices, mega event, recipe, monetization
            // with three unfiltered entries when monetized, and an optional personalization tag.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            when (deliveryEligible) {
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
            }
            when (pickupEligible) {
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
            }
            when (shipEligible) {
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
            }
            when (isMegaEvent) {
                is ProductMegaEvent.IsFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(true)
                    analyticsProduct.megaEventDetails =
                        MegaEventDetails(isMegaEvent.megaEventDetails)
                }
                is ProductMegaEvent.IsNotFromMegaEvent -> {
                    analyticsProduct.megaEvent = MegaEvent(false)
                }
            }
            when (isRecipe) {
                is ProductRecipe.IsRecipe -> {
                    analyticsProduct.recipe = Recipe(
                        mapOf(
                            RecipeID(isRecipe.recipeID).asPair(),
                            RecipeName(isRecipe.recipeName).asPair(),
                        )
                    )
                }
            }
            when (isMonetized) {
                is ProductKPM.IsMonetized -> {
                    analyticsProduct.kpm = Monetization(
                        mapOf(
                            KPM(true).asPair(),
                            ImpressionId(isMonetized.impressionID).asPair(),
                            MonetizationPayload(isMonetized.monetizationPayload).asPair()
                        )
                    )
                }
                is ProductKPM.IsNotMonetized -> {
                    analyticsProduct.kpm = Monetization(
                        mapOf(
                            KPM(false).asPair()
                        )
                    )
                }
            }
            if(pznTag != null) {
                analyticsProduct.personalizationObject = PersonalizationObject(
                    PZNTag(pznTag).asMap()
                )
            }
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
        }
        is ViewCollectionProduct -> {
            // Viewing a collection records only categories as strings, the name and the UPC.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
        }
        is ViewLeftoversProduct -> {
            // Leftovers record eligibility flags, quantity, price and UPC. No product modality is
            // written.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.deliveryEligible = DeliveryEligible(deliveryEligible)
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            analyticsProduct.pickupEligible = PickupEligible(pickupEligible)
            analyticsProduct.salePrice = SalePrice(salePrice)
            analyticsProduct.shipEligible = ShipEligible(shipEligible)
            analyticsProduct.upc = UPC(upc)
        }
        is ViewInfoProduct -> {
            // Viewing info records only categories as strings, the name and the UPC.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode.map { it.toString() })
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.name = Name(name)
            analyticsProduct.upc = UPC(upc)
        }
        is ViewProductProduct -> {
            // Viewing a product always records categories and the name. The remaining data depends
            // on whether the product came from the weekly ad.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            analyticsProduct.name = Name(name)
            // A product not from the weekly ad carries full data, including coupons, favorite
            // status, eligibility with prices, mega event, monetization, UPC and yellow tag.
            when (isFromWeeklyAd) {
                is ViewProductProductWeeklyAd.IsNotFromWeeklyAd -> {
                    analyticsProduct.availableCoupons = AvailableCoupons(isFromWeeklyAd.availableCoupons)
                    analyticsProduct.favoriteProduct = FavoriteProduct(isFromWeeklyAd.favoriteProduct)
                    when ( isFromWeeklyAd.deliveryEligible) {
                        is DeliveryEligibility.IsNotEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(false)
                        }
                        is DeliveryEligibility.IsEligible -> {
                            analyticsProduct.deliveryEligible = DeliveryEligible(true)
                            analyticsProduct.deliveryPrice = DeliveryPrice(isFromWeeklyAd.deliveryEligible.deliveryPrice)
                        }
                    }
                    when ( isFromWeeklyAd.pickupEligible) {
                        is PickupEligibility.IsNotEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(false)
                        }
                        is PickupEligibility.IsEligible -> {
                            analyticsProduct.pickupEligible = PickupEligible(true)
                            analyticsProduct.pickupPrice = PickupPrice(isFromWeeklyAd.pickupEligible.pickupPrice)
                        }
                    }
                    when ( isFromWeeklyAd.shipEligible) {
                        is ShipEligibility.IsNotEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(false)
                        }
                        is ShipEligibility.IsEligible -> {
                            analyticsProduct.shipEligible = ShipEligible(true)
                            analyticsProduct.shipPrice = ShipPrice(isFromWeeklyAd.shipEligible.shipPrice)
                        }
                    }
                    when ( isFromWeeklyAd.isMegaEvent) {
                        is ProductMegaEvent.IsFromMegaEvent -> {
                            analyticsProduct.megaEvent = MegaEvent(true)
                            analyticsProduct.megaEventDetails = MegaEventDetails(isFromWeeklyAd.isMegaEvent.megaEventDetails)
                        }
                        is ProductMegaEvent.IsNotFromMegaEvent -> {
                            analyticsProduct.megaEvent = MegaEvent(false)
                        }
                    }
                    when ( isFromWeeklyAd.isMonetized) {
                        is ProductKPM.IsMonetized -> {
                            // Pairs without a value are left out of the monetization map
                            analyticsProduct.kpm = Monetization(listOf(
                                KPM(true).asPair(),
                                ImpressionId(isFromWeeklyAd.isMonetized.impressionID).asPair(),
                                MonetizationPayload(isFromWeeklyAd.isMonetized.monetizationPayload).asPair()
                            ).filter { it.second != null }
                                .toMap())
                        }
                        is ProductKPM.IsNotMonetized -> {
                            analyticsProduct.kpm = Monetization(mapOf(
                                KPM(false).asPair()
                            ))
                        }
                    }
                    // UPC and yellow tag come from the weekly-ad wrapper, so products from the
                    // weekly ad get neither.
                    analyticsProduct.upc = UPC(isFromWeeklyAd.upc)
                    analyticsProduct.yellowTag = YellowTag(isFromWeeklyAd.yellowTag)
                }
                is ViewProductProductWeeklyAd.IsFromWeeklyAd -> {
                    // A product from the weekly ad is always reported as not eligible for
                    // delivery, pickup or ship, and no prices are written.
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                    analyticsProduct.pickupEligible = PickupEligible(false)
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
            }
            // Recipe, item reference, selected category, personalization tag and marketplace data
            // sit outside the weekly-ad `when`, so they apply to both cases.
            when (isRecipe) {
                is ProductRecipe.IsRecipe -> {
                    analyticsProduct.recipe = Recipe(
                        mapOf(
                            RecipeID(isRecipe.recipeID).asPair(),
                            RecipeName(isRecipe.recipeName).asPair(),
                        )
                    )
                }
            }
            if (itemReference != null) {
                analyticsProduct.itemReference = Reference(itemReference)
            }
            if (selectedCategory != null) {
                analyticsProduct.selectedCategory = SelectedCategory(selectedCategory)
            }
            if (pznTag != null) {
                analyticsProduct.personalizationObject =
                    PersonalizationObject(PZNTag(pznTag).asMap())
            }
            analyticsProduct.marketplaceItem = MarketplaceItem(marketplaceItem.value)
            if (marketplaceItem is AnalyticsObject.MarketplaceItem.IsMarketplaceItem) {
                analyticsProduct.sellerName = SellerName(marketplaceItem.sellerName)
            }
        }
        is RemoveItProduct -> {
            // Removal records eligibility with prices and two optional values, finalRemove and
            // priceIncrease, which are written only when non-null.
            analyticsProduct.categoryCode = CategoryCodes(categoryCode)
            analyticsProduct.categoryDescription =
                CategoryDescriptions(categoryDescription)
            when (deliveryEligible) {
                is DeliveryEligibility.IsNotEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(false)
                }
                is DeliveryEligibility.IsEligible -> {
                    analyticsProduct.deliveryEligible = DeliveryEligible(true)
                    analyticsProduct.deliveryPrice = DeliveryPrice(deliveryEligible.deliveryPrice)
                }
            }
            if (finalRemove != null) {
                analyticsProduct.finalRemove = FinalRemove(finalRemove)
            }
            if (priceIncrease != null) {
                analyticsProduct.priceIncrease = PriceIncrease(priceIncrease)
            }
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            when (pickupEligible) {
                is PickupEligibility.IsNotEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(false)
                }
                is PickupEligibility.IsEligible -> {
                    analyticsProduct.pickupEligible = PickupEligible(true)
                    analyticsProduct.pickupPrice = PickupPrice(pickupEligible.pickupPrice)
                }
            }
            analyticsProduct.productModalitySelected = productModalitySelected
            analyticsProduct.salePrice = SalePrice(salePrice)
            when (shipEligible) {
                is ShipEligibility.IsNotEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(false)
                }
                is ShipEligibility.IsEligible -> {
                    analyticsProduct.shipEligible = ShipEligible(true)
                    analyticsProduct.shipPrice = ShipPrice(shipEligible.shipPrice)
                }
            }
            analyticsProduct.upc = UPC(upc)
            analyticsProduct.yellowTag = YellowTag(yellowTag)
        }
        is ViewListProduct -> {
            // Viewing a list always records the name and the unit count. The list input case
            // decides the rest.
            analyticsProduct.name = Name(name)
            analyticsProduct.numberOfUnits = NumberOfUnits(numberOfUnits)
            when (listInput) {
                is ViewListInput.Product -> {
                    // A Product list input carries plain eligibility flags, so no per-modality
                    // prices are recorded, unlike AddToListInput.Product.
                    analyticsProduct.deliveryEligible = DeliveryEligible(listInput.deliveryEligible)
                    analyticsProduct.pickupEligible = PickupEligible(listInput.pickupEligible)
                    analyticsProduct.shipEligible = ShipEligible(listInput.shipEligible)
                    analyticsProduct.listInput = AnalyticsObject.ListInput.Product
                    analyticsProduct.salePrice = SalePrice(listInput.salePrice)
                    analyticsProduct.upc = UPC(listInput.upc)
                    analyticsProduct.categoryCode =
                        CategoryCodes(listInput.categoryCode.map { it.toString() })
                    analyticsProduct.categoryDescription =
                        CategoryDescriptions(listInput.categoryDescription)
                }
                is ViewListInput.WeeklyAd -> {
                    // A WeeklyAd list input records categories as strings and its kind. A Freeform
                    // input records only its kind.
                    analyticsProduct.categoryCode =
                        CategoryCodes(listInput.categoryCode.map { it.toString() })
                    analyticsProduct.categoryDescription =
                        CategoryDescriptions(listInput.categoryDescription)
                    analyticsProduct.listInput = AnalyticsObject.ListInput.WeeklyAd
                }
                is ViewListInput.Freeform -> {
                    analyticsProduct.listInput = AnalyticsObject.ListInput.Freeform
                }
            }
        }
    }
    // The same instance created at the top is returned, with only the properties assigned by the
    // matching branch changed from their defaults.
    return analyticsProduct
}

/**
 * Sets the product modality, derives the sale price from the price of that modality, and stores
 * how far that price is from the price of the shopping modality. It reads only its arguments and
 * writes three properties of the given product.
 */
fun setModalitiesAndPrices(
    product: AnalyticsProductObject,
    productModalitySelected: AnalyticsObject.ProductModality,
    shoppingModalitySelected: AnalyticsObject.ShoppingModality,
    deliveryPrice: Double?,
    pickupPrice: Double?,
    shipPrice: Double?
) {
    // This overwrites any modality assigned earlier, so the value passed here is what the product
    // ends up reporting.
    product.productModalitySelected = productModalitySelected
    // The price is chosen by product modality. A missing price counts as 0.0, InStore uses the
    // pickup price, and Unavailable is always 0.0. Example: Ship with shipPrice 7.0 gives 7.0, and
    // Ship with shipPrice null gives 0.0.
    val selectedModalityPrice = when (productModalitySelected) {
        is AnalyticsObject.ProductModality.Delivery -> deliveryPrice ?: 0.0
        is AnalyticsObject.ProductModality.Pickup -> pickupPrice ?: 0.0
        is AnalyticsObject.ProductModality.Ship -> shipPrice ?: 0.0
        is AnalyticsObject.ProductModality.InStore -> pickupPrice ?: 0.0
        is AnalyticsObject.ProductModality.Unavailable -> 0.0
    }
    // A chosen price of exactly 0.0 sets salePrice to null, so a missing price and a real price of
    // zero both end up with no sale price.
    product.salePrice =
        if (selectedModalityPrice != 0.0) SalePrice(selectedModalityPrice) else null

    // The difference starts from the chosen price and subtracts the price of the shopping
    // modality, where a null price subtracts nothing. Example: product Ship at 7.0 and shopping
    // Delivery at 5.0 give 2.0.
    var finalPrice = selectedModalityPrice
    // InStore and Pickup both subtract the pickup price, which matches the product side, where
    // InStore is priced at pickup. NotSet subtracts nothing, so the difference equals the chosen
    // price.
    when (shoppingModalitySelected) {
        is AnalyticsObject.ShoppingModality.Delivery -> {
            finalPrice -= deliveryPrice ?: 0.0
        }
        is AnalyticsObject.ShoppingModality.InStore -> {
            finalPrice -= pickupPrice ?: 0.0
        }
        is AnalyticsObject.ShoppingModality.Pickup -> {
            finalPrice -= pickupPrice ?: 0.0
        }
        is AnalyticsObject.ShoppingModality.Ship -> {
            finalPrice -= shipPrice ?: 0.0
        }
        is AnalyticsObject.ShoppingModality.NotSet -> {
            //empty
        }
    }
    // The difference is always written, even when it is 0.0, for example when both modalities
    // match. It can be negative: product Pickup at 2.0 and shopping Delivery at 3.0 give -1.0.
    product.modalityPriceDifference = ModalityPriceDifference(finalPrice)
}
