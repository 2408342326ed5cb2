package model;

import fenralix.app.photoprint.id.PhotoImage;

/** The one photo of a frame order. */
public class FrameImage extends PhotoImage {
}
