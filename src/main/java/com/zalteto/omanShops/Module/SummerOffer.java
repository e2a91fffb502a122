package com.zalteto.omanShops.Module;

/**
 * One entry of the home "offers_banners" list. Nothing reads its content, so it maps no keys.
 */
public class SummerOffer {
}
