/*
 * An item-list screen titled 装备鉴定. When attached it adds a gold readout and a preview panel, and
 * the preview follows the cursor on the item and equip panels. Confirming on a non-empty slot
 * opens an ItemActionMenu built from one MENU_LABELS row, while confirming on the bag panel
 * switches which bag fills the sixteen item slots. A 鉴定 command re-reads the gold from Player.
 */
package unnamed;

// Appraisal screen. The option list depends on the focused panel and on whether
// the selected item is already identified.
public final class EquipMenu extends ItemScreen {
    /**
     * Rows 0 and 1 are for identified items on the item panel and the equip panel. Rows 2 and 3
     * are the unidentified versions of the same two, and they add 鉴定 at the front.
     */
    private static final String[][] MENU_LABELS = {{"查看", "装备", "丢弃", "返回"},
            {"查看", "返回"},
            {"鉴定", "查看", "装备", "丢弃", "返回"},
            {"鉴定", "查看", "返回"}};
    private ValueBadge goldBadge;
    private AppraisalPanel previewPanel;  // selected item display

    public EquipMenu() {
        super("装备鉴定");
        setCommands(null, "返回");
    }

    protected void onAdded(WidgetGroup parent) {
        super.onAdded(parent);
        getListPanel().addChild(new Label("所持金币", 8, 22, 36, 11227394, 16245951, true));
        getListPanel().addChild(this.goldBadge = new ValueBadge(Player.getGold(), 80, 20));
        // The preview starts on item slot 0, and selectIndex later swaps its item.
        getListPanel().addChild(this.previewPanel = new AppraisalPanel(getItemSlot(0).getItem(), 8, 28));
    }

    @Override
    public void onCommand(OptionMenu sender, String command) {
        if (command.equals("鉴定")) {
            // Only the gold text is rebuilt after a 鉴定 command, and this override ignores any
            // other command.
            this.goldBadge.getLabel().setText(String.valueOf(Player.getGold()));
        }
    }

    @Override
    public void selectIndex(int i) {
        super.selectIndex(i);
        // previewPanel is null until onAdded runs, so selections made before then skip the
        // preview.
        if (this.previewPanel != null) {
            // The parent of the cursor tag tells which panel has focus. Item and equip slots feed
            // the preview, and any other panel leaves it unchanged.
            if (getTag().getParent() != getItemPanel()) {
                if (getTag().getParent() != getEquipPanel()) {
                    return;
                }
                this.previewPanel.setItem(getEquipSlot(i).getItem());
                return;
            }
            this.previewPanel.setItem(getItemSlot(i).getItem());
        }
    }

    @Override
    public boolean handleKey(int action, int key) {
        // Keys are acted on here only while status is 1. In every case the key still goes on to
        // super.handleKey.
        if (getStatus() == 1) {
            switch (action) {
                case 1:
                    switch (key) {
                        // Keys 16, 32 and 16384 confirm. An empty slot opens no menu, and the
                        // break skips the checks for the other panels.
                        case 16:
                        case 32:
                        case 16384:
                            if (getTag().getParent() == getItemPanel()) {
                                Item item = getItemSlot(getSelectedIndex()).getItem();
                                if (!item.isEmpty()) {
                                    if (item.isIdentified()) {
                                        getRoot().addChild(new ItemActionMenu(this, MENU_LABELS[0], getTag().getAbsoluteX(), getTag().getAbsoluteY(), item));
                                    } else {
                                        getRoot().addChild(new ItemActionMenu(this, MENU_LABELS[2], getTag().getAbsoluteX(), getTag().getAbsoluteY(), item));
                                    }
                                }
                                break;
                            }
                            if (getTag().getParent() == getEquipPanel()) {
                                Item item = getEquipSlot(getSelectedIndex()).getItem();
                                if (!item.isEmpty()) {
                                    if (item.isIdentified()) {
                                        getRoot().addChild(new ItemActionMenu(this, MENU_LABELS[1], getTag().getAbsoluteX(), getTag().getAbsoluteY(), item));
                                    } else {
                                        getRoot().addChild(new ItemActionMenu(this, MENU_LABELS[3], getTag().getAbsoluteX(), getTag().getAbsoluteY(), item));
                                    }
                                }
                                break;
                            }
                            // A bag switch needs its marker to be both enabled and selectable. All
                            // four markers are cleared before the chosen one is selected, and then
                            // the sixteen item slots are refilled from that bag.
                            if (getTag().getParent() == getBagPanel() && getBagMarker(getSelectedIndex()).isEnabled() && getBagMarker(getSelectedIndex()).isSelectable()) {
                                for (int bag = 0; bag < 4; bag++) {
                                    getBagMarker(bag).deselect();
                                }
                                getBagMarker(getSelectedIndex()).select();
                                for (int slot = 0; slot < 16; slot++) {
                                    getItemSlot(slot).setItem(Player.getBagItem(getSelectedIndex(), slot));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.handleKey(action, key);
    }
}
