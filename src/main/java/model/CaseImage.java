package model;

import fenralix.app.photoprint.id.PhotoImage;

/** A photo of a phone case order. */
public class CaseImage extends PhotoImage {
}
