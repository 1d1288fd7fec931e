// Stand-in for the second ad network's SDK (not served): the reward of a rewarded ad.
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
    private final int amount;
    private final String name;

    public PAGRewardItem(int amount, String name) {
        this.amount = amount;
        this.name = name;
    }

    public int getRewardAmount() {
        return amount;
    }

    public String getRewardName() {
        return name;
    }
}
