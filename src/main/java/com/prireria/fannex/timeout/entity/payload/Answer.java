package com.prireria.fannex.timeout.entity.payload;

/**
 * Answer data model, listed in a Payload.
 */
public class Answer {
}
