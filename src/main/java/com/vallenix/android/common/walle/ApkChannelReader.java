/*
 * Holds three static helpers: one merges two annotation sets, one finds the distance to the
 * farthest corner of a rectangle, and one reads a string from the APK signing block. readChannel
 * opens the file read-only and relies on ApkSigningBlockReader to find the block and parse its
 * id-value entries. It then closes the file and decodes the bytes stored under one id as UTF-8. It
 * returns null when the file cannot be read, has no signing block or has no such entry.
 */
package com.vallenix.android.common.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/**
 * Reads the value stored under id 0x71777777 in the APK signing block.
 */
public final class ApkChannelReader {

    /**
     * If first is empty, second is returned. If second is empty, first is returned unchanged. Only
     * when both have content are they wrapped together in a CompositeAnnotations.
     */
    public static final Annotations composeAnnotations(Annotations first, Annotations second) {
        if (first.isEmpty()) {
            first = second;
        } else if (!second.isEmpty()) {
            first = new CompositeAnnotations(first, second);
        }
        return first;
    }

    /**
     * Returns the largest distance from (x, y) to a corner of the rectangle (0, 0, width, height).
     */
    public static float maxDistanceToCorners(float x, float y, float width, float height) {
        // Example: x=1, y=1, width=4, height=3 gives topLeft≈1.414, topRight≈3.162,
        // bottomRight≈3.606 and bottomLeft≈2.236, so the method returns about 3.606.
        double dx0 = 0.0F - x;
        double dy0 = 0.0F - y;
        float topLeft = (float) Math.hypot(dx0, dy0);
        double dx1 = width - x;
        float topRight = (float) Math.hypot(dx1, dy0);
        double dy1 = height - y;
        float bottomRight = (float) Math.hypot(dx1, dy1);
        float bottomLeft = (float) Math.hypot(dx0, dy1);
        // topLeft is kept only when it is strictly larger than all three others, and ties pass to
        // later candidates. At the exact centre all four distances are equal and bottomLeft is
        // returned, which has the same value.
        if (!(topLeft > topRight) || !(topLeft > bottomRight) || !(topLeft > bottomLeft)) {
            if (topRight > bottomRight && topRight > bottomLeft) {
                topLeft = topRight;
            } else if (bottomRight > bottomLeft) {
                topLeft = bottomRight;
            } else {
                topLeft = bottomLeft;
            }
        }
        return topLeft;
    }

    public static String readChannel(File apkFile) {
        Map<Integer, ByteBuffer> apkSigningBlock = null;
        RandomAccessFile apkFileRaf = null;
        FileChannel apkFileChannel = null;
        try {
            try {
                apkFileRaf = new RandomAccessFile(apkFile, "r");
                apkFileChannel = apkFileRaf.getChannel();
                // The first element of the pair returned by findSigningBlock is the block buffer,
                // and readIdValues turns it into a map from id to value.
                // SignatureNotFoundException is caught outside the finally block, so the file is
                // closed before it is handled.
                apkSigningBlock = ApkSigningBlockReader.readIdValues(
                        (ByteBuffer) ApkSigningBlockReader.findSigningBlock(apkFileChannel).first);
            } catch (IOException e) {
                // Unreadable file: no channel.
            } finally {
                // The channel and the file are closed separately, and errors while closing are
                // ignored, so a failed close never hides the result.
                if (apkFileChannel != null) {
                    try {
                        apkFileChannel.close();
                    } catch (IOException e) {
                    }
                }
                if (apkFileRaf != null) {
                    try {
                        apkFileRaf.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (SignatureNotFoundException e) {
            // No signing block: no channel.
        }
        byte[] resultBytes = null;
        ByteBuffer channelIdBlock;
        if (apkSigningBlock != null && (channelIdBlock = apkSigningBlock.get(0x71777777)) != null) {
            // Only the bytes from position to limit are copied, shifted by arrayOffset so that
            // sliced buffers work. For example, offset 8, position 0 and limit 5 copy
            // array[8..13).
            byte[] array = channelIdBlock.array();
            int arrayOffset = channelIdBlock.arrayOffset();
            resultBytes = Arrays.copyOfRange(array, channelIdBlock.position() + arrayOffset,
                    channelIdBlock.limit() + arrayOffset);
        }
        String resultStr = null;
        if (resultBytes != null) {
            try {
                // Java platforms must support UTF-8, so this catch should not be reached in
                // practice.
                resultStr = new String(resultBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return resultStr;
    }
}
