package com.zalteto.omanShops.Module;

/**
 * A product of one seller, with the keys of SeenProducts. typeProduct is "Offer" for an offer,
 * which then shows priceOffer as the new price and price as the old one.
 */
public class VendorProducts extends SeenProducts {
}
