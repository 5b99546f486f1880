package com.lanratec.fiitii.entity.model;

/**
 * Data part of the avatar upload answer (UploadData). Nothing reads its content.
 */
public class UploadBean {
}
