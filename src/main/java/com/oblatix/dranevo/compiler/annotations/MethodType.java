package com.oblatix.dranevo.compiler.annotations;

/**
 * READ methods load data; WRITE methods change it, remotely first and then locally.
 */
public enum MethodType {
    READ,
    WRITE
}
