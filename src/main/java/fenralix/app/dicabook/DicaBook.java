package fenralix.app.dicabook;

import java.util.ArrayList;

import model.PageProduct;

/** Printed photobook, simple book or pro book. */
public class DicaBook extends PageProduct<DicaPage> {
    public ArrayList<DicaTemplate> templates = new ArrayList<>();
}
