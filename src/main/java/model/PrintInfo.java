package model;

import java.io.Serializable;
import java.util.ArrayList;

/** One cart entry; for a photo print it is the print job that travels in Intents as PRINT_INFO. */
public class PrintInfo implements Serializable {
    public ArrayList<PrintItem> items = new ArrayList<>();
    // Job-level values set from the option 2 screen
    public int quantity;
    public int paper;
    public int border;
    public int finish;
    public int spec;
    /** The face-cut consent dialog has been answered for this job. */
    public boolean faceCheckShown;
    // Cart entry
    public String name;
    public int idx;
    public int jobAction;
    public int frameStyle;
    public int price;
}
