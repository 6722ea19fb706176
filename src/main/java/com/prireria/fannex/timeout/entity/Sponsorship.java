package com.prireria.fannex.timeout.entity;

import java.util.List;
import java.util.Random;

/**
 * Holds a feature code, a placement code and candidate ads, and hands out one randomly chosen ad
 * per call. Equality and the hash use only the feature code.
 */
public class Sponsorship {
    /**
     * One Random shared by all instances.
     */
    private static Random random = new Random();
    private String featureCode;

    private String placementCode;
    private List<Ads> ads;

    public Sponsorship(String featureCode, String placementCode, List<Ads> ads) {
        this.featureCode = featureCode;
        this.placementCode = placementCode;
        this.ads = ads;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public Ads getAds() {
        // Null or empty ads give null; otherwise each call may return a different ad.
        if (ads != null && !ads.isEmpty()) {
            // nextInt(ads.size()) gives an index into the list.
            return ads.get(random.nextInt(ads.size()));
        }
        return null;
    }

    public static class Ads {

        private Integer adId;
        private String imageLink;
        private String url;

        public Ads(Integer adId, String url, String imageLink) {
            this.adId = adId;
            this.url = url;
            this.imageLink = imageLink;
        }

        public Integer getAdId() {
            return adId;
        }

        public String getImageLink() {
            return imageLink;
        }

        public String getUrl() {
            return url;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Sponsorship that = (Sponsorship) o;

        // placementCode and ads are ignored, so two sponsorships with the same feature code are
        // equal, and a HashSet keeps only the first.
        return featureCode != null ? featureCode.equals(that.featureCode) : that.featureCode == null;
    }

    @Override
    public int hashCode() {
        // A null feature code hashes to 0, matching equals, which treats two nulls as equal.
        return featureCode != null ? featureCode.hashCode() : 0;
    }
}
