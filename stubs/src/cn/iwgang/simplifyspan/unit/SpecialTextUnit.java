// Stand-in for the simplifyspan library, which is not served here: only the members this project calls.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String text;
    private final int textColor;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    public String getText() { return text; }

    public int getTextColor() { return textColor; }

    public SpecialClickableUnit getClickableUnit() { return clickableUnit; }
}
