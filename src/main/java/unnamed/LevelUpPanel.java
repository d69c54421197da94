/*
 * Draws the item's icon and name. Below that it shows either the enhance level and stat value now
 * and at level 20, or 无法继续强化 once the level reaches the last successRates index.
 */
package unnamed;

public final class LevelUpPanel extends ItemPanel {

	public LevelUpPanel(Item item, int x, int y) {
		super(item, 8, 28);
	}

	@Override
	public void draw(Painter painter) {
		if (!getItem().isEmpty()) {
			int ox = getLeft();
			int oy = getTop();
			getItem().drawIcon(painter, ox, oy);
			getItem().drawName(painter, ox + 24, oy + 10, 6);
			if (getItem().getEnhanceLevel() < Item.successRates.length - 1) {
				Affix affix = Player.getInventory().getSelected().getAffix();
				int currentBonus = 0;
				// A negative affix id leaves the bonus at 0. Type 0 items take the affix's attack
				// bonus and all other types take its defence bonus.
				if (affix.getId() >= 0) {
					if (getItem().getType() == 0) {
						currentBonus = affix.getAttackBonus();
					} else {
						currentBonus = affix.getDefenseBonus();
					}
				}
				painter.drawOutlined("等级 " + getItem().getEnhanceLevel() + " → " + 20, ox + 24, oy + 60, 20, 11227394, 16245951);
				// Both prices are divided by 10000 before they are shown.
				painter.drawOutlined(getItem().getStatLabel() + " " + (getItem().getPrice(currentBonus) / 10000L) + " → " + (getItem().calculatePrice(currentBonus, 20) / 10000L), ox + 24, oy + 80, 20, 11227394, 16245951);
			} else {
				painter.drawOutlined("无法继续强化", ox + 24, oy + 20, 20, 11227394, 16245951);
			}
		}
	}
}
