package com.zalteto.omanShops.Module;

/**
 * One row of the payment cards list in the settings. The rows are fixed, so it carries no data.
 */
public class PayCard {
}
