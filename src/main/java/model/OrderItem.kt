package model

import com.ixbetor.ixbetor.domains.Order

/**
 * One row of the order list.
 */
class OrderItem(val order: Order)
