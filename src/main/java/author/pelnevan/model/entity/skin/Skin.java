/*
 * Holds skin settings as raw Strings: four numbered bottom image slots, each with a plain entry
 * and a matching _d entry, plus a selected color and a not-selected color. Nothing is parsed or
 * checked here; each getter returns exactly what its setter stored, and every field is null until
 * it is set. Code that draws with these values has to turn the image strings and color text into
 * real resources and colors itself, and must cope with any slot or color being null.
 */
package author.pelnevan.model.entity.skin;

public class Skin {
    /**
     * The eight image fields form four pairs indexed 0 to 3, and each index has a base field and a
     * _d field; changing the slot count means adding or removing a full pair along with its
     * accessors.
     */
    private String bottom_img0;
    private String bottom_img0_d;
    private String bottom_img1;
    private String bottom_img1_d;
    private String bottom_img2;
    private String bottom_img2_d;
    private String bottom_img3;
    private String bottom_img3_d;
    /**
     * Both colors are stored as unparsed text, so a malformed value surfaces only where it is
     * converted.
     */
    private String notSelectedColor;
    private String selectedColor;

    public String getBottom_img0() {
        return bottom_img0;
    }

    public String getBottom_img0_d() {
        return bottom_img0_d;
    }

    public String getBottom_img1() {
        return bottom_img1;
    }

    public String getBottom_img1_d() {
        return bottom_img1_d;
    }

    public String getBottom_img2() {
        return bottom_img2;
    }

    public String getBottom_img2_d() {
        return bottom_img2_d;
    }

    public String getBottom_img3() {
        return bottom_img3;
    }

    public String getBottom_img3_d() {
        return bottom_img3_d;
    }

    public String getNotSelectedColor() {
        return notSelectedColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setBottom_img0(String bottom_img0) {
        this.bottom_img0 = bottom_img0;
    }

    public void setBottom_img0_d(String bottom_img0_d) {
        this.bottom_img0_d = bottom_img0_d;
    }

    public void setBottom_img1(String bottom_img1) {
        this.bottom_img1 = bottom_img1;
    }

    public void setBottom_img1_d(String bottom_img1_d) {
        this.bottom_img1_d = bottom_img1_d;
    }

    public void setBottom_img2(String bottom_img2) {
        this.bottom_img2 = bottom_img2;
    }

    public void setBottom_img2_d(String bottom_img2_d) {
        this.bottom_img2_d = bottom_img2_d;
    }

    public void setBottom_img3(String bottom_img3) {
        this.bottom_img3 = bottom_img3;
    }

    public void setBottom_img3_d(String bottom_img3_d) {
        this.bottom_img3_d = bottom_img3_d;
    }

    public void setNotSelectedColor(String notSelectedColor) {
        this.notSelectedColor = notSelectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }
}
