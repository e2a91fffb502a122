/*
 * Wraps a list of client customer id strings; the list is stored and returned as the same
 * reference, with no copying.
 */
package com.zalteto.omanShops.Module;

import java.util.List;

public class PaymentCustomers {
    private List<String> client_customer_id;

    public PaymentCustomers(List<String> client_customer_id) {
        this.client_customer_id = client_customer_id;
    }

    public List<String> getClient_customer_id() {
        return client_customer_id;
    }

    public void setClient_customer_id(List<String> client_customer_id) {
        this.client_customer_id = client_customer_id;
    }
}
