// Stand-in for the ad service SDK's ad request: only the builder calls MainActivity makes.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    int adCount = 1;
    float width;
    float height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * Stub drops the code id; the SDK's builder keeps it for the ad request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
