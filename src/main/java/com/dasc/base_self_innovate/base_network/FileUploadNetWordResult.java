package com.dasc.base_self_innovate.base_network;

/**
 * Answer of an upload: data is the stored file's URL, or the list of URLs for several files.
 */
public class FileUploadNetWordResult extends NetWordResult {
}
