package shop;

/**
 * One size of a product: its name and its width-side and height-side labels.
 */
public class OptionItem {
    public String name;
    public String widthLabel;
    public String heightLabel;
}
