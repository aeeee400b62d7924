package com.live.shoplib.bean;

/** Posted when a payment has finished (the pay result screen). */
public class PayFinishEvent {
}
