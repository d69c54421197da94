/*
 * An option menu hosted by a ShopPopup. onAction chooses by option text, and most options add
 * their screen to the popup's root and close the popup. 对话 either finishes the speech in progress
 * or, once that is done, starts a random greeting. handleKey passes keys on only while the host
 * has status 1, and key 64 closes the host first.
 */
package unnamed;

// Shop options: talk, leave, or open the matching shop screen.
public final class ShopMenu extends OptionMenu {

    public ShopMenu(ShopPopup shop, String[] options, int x, int y) {
        super(shop, options, x, y);
    }

    @Override
    public void onAction(String option) {
        ShopPopup popup = (ShopPopup) getHost();
        if (option.equals("离开")) {
            popup.close();
        } else if (option.equals("对话")) {
            // A second 对话 while text is still showing completes it instead of starting a new
            // greeting.
            if (ShopPopup.getSpeech(popup).isDone()) {
                ShopPopup.getSpeech(popup).setText(ShopPopup.GREETINGS[RandomUtil.nextInt(ShopPopup.GREETINGS.length)]);
            } else {
                ShopPopup.getSpeech(popup).finish();
            }
        } else if (option.equals("打开仓库")) {
            // For the warehouse the popup closes before the new screen is added. Every other
            // screen is added first.
            popup.close();
            popup.getRoot().addChild(new WarehouseScreen());
        } else if (option.equals("装备买卖")) {
            popup.getRoot().addChild(new TradeScreen());
            popup.close();
        } else if (option.equals("装备强化")) {
            popup.getRoot().addChild(new EnhanceScreen());
            popup.close();
        } else if (option.equals("购买药剂")) {
            // With potions at capacity, a message dialog takes the place of the potion shop. The
            // popup closes in both cases.
            if (Player.getPotionCount() >= Player.getPotionCapacity()) {
                popup.getRoot().addChild(new MessageDialog("药剂已满，无需购买"));
            } else {
                popup.getRoot().addChild(new PotionShopScreen());
            }
            popup.close();
        } else if (option.equals("装备鉴定")) {
            popup.getRoot().addChild(new EquipMenu());
            popup.close();
        } else if (option.equals("购买宝物")) {
            popup.getRoot().addChild(new TreasureShopScreen());
            popup.close();
        } else if (option.equals("装备博彩")) {
            popup.getRoot().addChild(new GambleScreen());
            popup.close();
        } else if (option.equals("究极强化")) {
            popup.getRoot().addChild(new UltimateEnhanceScreen());
            popup.close();
        }
    }

    @Override
    public boolean handleKey(int action, int key) {
        if (getHost().getStatus() != 1) {
            return false;
        }
        switch (action) {
            case 1:
                switch (key) {
                    case 64:
                        getHost().close();
                        break;
                }
                // After closing the host, key 64 still reaches the parent handler.
                return super.handleKey(action, key);
            default:
                return super.handleKey(action, key);
        }
    }
}
