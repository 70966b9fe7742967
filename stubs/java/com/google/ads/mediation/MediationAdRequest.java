/*
 * Stand-in for the AdMob SDK's MediationAdRequest: what the mediation layer hands an adapter.
 */
package com.google.ads.mediation;

public class MediationAdRequest {
}
