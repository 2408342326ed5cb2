package model;

/** One upload run. */
public class UploadSession {
}
