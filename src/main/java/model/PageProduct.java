package model;

import java.io.Serializable;
import java.util.ArrayList;

/** A product designed as pages; productCode is its catalogue entry (see util.PrintUtils). */
public class PageProduct<P extends PageData> implements Serializable {
    public ArrayList<P> pages = new ArrayList<>();
    public String productCode = "";
}
