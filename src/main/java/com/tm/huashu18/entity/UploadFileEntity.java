package com.tm.huashu18.entity;

/**
 * Reply of upload_file; nothing reads more than the ResponseEntity fields.
 */
public class UploadFileEntity extends ResponseEntity {
}
