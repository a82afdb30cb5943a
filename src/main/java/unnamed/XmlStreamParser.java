/*
 * Reads the whole input into a char buffer, then scans it for bracketed tags such as [name],
 * [name=value] and [/name], reporting them and the text between them to contentHandler. Only names
 * the lookup maps to a code other than -1 become elements; any other tag-like text is reported as
 * plain characters. parseElements alternates between TEXT and TAG states while advancing pos
 * toward limit, and scanName fills nameSpan with the name at pos. contentHandler must be set
 * before parse, and endDocument runs even when parsing throws.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

public final class XmlStreamParser {
    private static final int TAG = 1;
    private static final int TEXT = 0;
    public final TagCodeMap.TagLookup lookup;
    /**
     * Holds the entire input; only the first limit chars are valid, and spans and character
     * callbacks index into it.
     */
    public char[] buffer;
    public int state;
    public Span nameSpan;
    public Span valueSpan;
    public XmlContentHandler contentHandler;
    public int pos = 0;
    public int limit = 0;

    public XmlStreamParser(TagCodeMap.TagLookup xmlDictionary) {
        this.lookup = xmlDictionary;
        this.buffer = new char[65536];
        this.nameSpan = new Span(this.buffer);
        this.valueSpan = new Span(this.buffer);
    }

    public final void parse(StringReader in) throws IOException {
        this.buffer = new char[65536];
        this.pos = 0;
        this.limit = 0;
        this.state = TEXT;

        while (true) {
            // Leaves one slot free each time. When a read fills every remaining slot, the buffer
            // doubles, for example from 65536 to 131072, keeping the limit chars already read.
            int remaining = this.buffer.length - this.limit - 1;
            int count = in.read(this.buffer, this.limit, remaining);

            // StringReader returns -1 once the input is used up, which ends the read loop.
            if (count < 0) {
                break;
            }

            this.limit += count;

            if (count == remaining) {
                char[] doubledBuffer = new char[this.buffer.length << 1];
                System.arraycopy(this.buffer, 0, doubledBuffer, 0, this.limit);
                this.buffer = doubledBuffer;
            }
        }
        // The spans must be rebuilt because Span.chars is final and the buffer was replaced; the
        // old spans would read the discarded array.
        this.nameSpan = new Span(this.buffer);
        this.valueSpan = new Span(this.buffer);
        this.contentHandler.startDocument();

        try {
            this.parseElements();
        } finally {
            this.contentHandler.endDocument();
        }
    }

    public final void parseElements() throws IOException {
        while (true) {
            switch (this.state) {
                case TEXT:
                    // Running out of input in TEXT state is the normal end of parsing.
                    if (this.pos >= this.limit) {
                        return;
                    }

                    int start = this.pos;

                    // A '[' switches to TAG with pos just past the bracket, so the TAG branch's
                    // start is the first char inside it.
                    if (this.buffer[this.pos] == '[') {
                        ++this.pos;
                        this.state = TAG;
                    } else {
                        // Stop in front of the next '[' or at the end of the input.
                        while (this.pos < this.limit) {
                            // The step back leaves pos on the '[', so the next TEXT pass takes the
                            // tag branch.
                            if (this.buffer[this.pos++] == '[') {
                                --this.pos;
                                break;
                            }
                        }

                        if (this.pos > start) {
                            this.contentHandler.characters(start, this.buffer, this.pos - start);
                        }
                    }
                    break;

                case TAG:
                    // A '[' as the last char of input throws EOFException; parse's finally still
                    // calls endDocument.
                    if (this.pos >= this.limit) {
                        throw new EOFException();
                    }

                    start = this.pos;
                    char c = this.buffer[start];
                    boolean endTag = c == '/';

                    if (endTag) {
                        ++this.pos;
                        this.scanName();

                        // '[/' with no name char after it reports endElement with an empty name
                        // and steps over the next char, whether or not it is ']'; for [/] that
                        // char is the ']'.
                        if (this.nameSpan.start == this.nameSpan.end) {
                            this.contentHandler.endElement("");
                            ++this.pos;
                        } else {
                            String name = this.nameSpan.toString();
                            // An end tag counts only if ']' follows the name and the name has a
                            // code. Otherwise '[', '/' and the name are sent as text starting at
                            // the '['. For example, with unknown bx, [/bx] sends "[/bx" and then
                            // ']' as text.
                            boolean isLiteralTag = this.pos >= this.limit || this.buffer[this.pos] != ']'
                                    || this.lookup.codeOf(name) == -1;

                            if (isLiteralTag) {
                                this.contentHandler.characters(start - 1, this.buffer, this.pos - (start - 1));
                            } else {
                                this.contentHandler.endElement(name);
                                ++this.pos;
                            }
                        }
                    } else {
                        this.scanName();

                        if (this.nameSpan.end == this.nameSpan.start) {
                            // '[' followed by no name char: only the '[' is reported, and TEXT
                            // resumes at the char after it.
                            this.contentHandler.characters(this.pos - 1, this.buffer, 1);
                        } else if (this.pos >= this.limit) {
                            this.contentHandler.characters(start - 1, this.buffer, 1);
                            this.pos = start;
                        } else {
                            String name = this.nameSpan.toString();
                            int tagPos = this.lookup.codeOf(name);
                            // Unknown name: '[' plus the name are sent as text, and the char after
                            // the name is handled in TEXT state.
                            if (tagPos == -1) {
                                this.contentHandler.characters(start - 1, this.buffer, this.pos - (start - 1));
                            } else if (this.buffer[this.pos] == '=') {
                                ++this.pos;
                                this.valueSpan.start = this.pos;
                                this.valueSpan.end = this.pos;

                                while (this.pos < this.limit && this.buffer[this.pos] != ']') {
                                    ++this.pos;
                                }
                                this.valueSpan.end = this.pos;
                                String value = this.valueSpan.toString();
                                this.contentHandler.startElement(tagPos, name, value);
                                ++this.pos;
                            } else if (this.buffer[this.pos] == ']') {
                                // [name] with no value passes null, which tells it apart from
                                // [name=] with its empty-string value.
                                this.contentHandler.startElement(tagPos, name, null);
                                ++this.pos;
                            } else {
                                // A known name followed by another char, as in [b x], reports only
                                // the '[' and rewinds pos so the name is re-read as text.
                                this.contentHandler.characters(start - 1, this.buffer, 1);
                                this.pos = start;
                            }
                        }
                    }
                    // Every tag outcome returns to TEXT, which carries on from wherever pos was
                    // left.
                    this.state = TEXT;
                    break;
            }
        }
    }

    /**
     * Records in nameSpan the longest run of ASCII letters, digits and '_' starting at pos, and
     * leaves pos just after it. At the end of input, or when no such char is at pos, the span is
     * empty.
     */
    public final void scanName() {
        this.nameSpan.start = this.pos;
        this.nameSpan.end = this.pos;

        if (this.pos != this.limit) {
            while (this.pos < this.limit) {
                char c = this.buffer[this.pos];

                if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
                    break;
                }

                ++this.pos;
            }
            this.nameSpan.end = this.pos;
        }
    }

    /**
     * View of chars from start up to end, exclusive; toString gives "" when that range is empty or
     * inverted.
     */
    public static final class Span {
        public final char[] chars;
        public int start;
        public int end;

        public Span(char[] cArr) {
            this.chars = cArr;
            this.start = 0;
            this.end = 0;
        }

        @Override
        @NonNull
        public final String toString() {
            if (this.end - this.start <= 0) {
                return "";
            }
            return new String(this.chars, this.start, this.end - this.start);
        }
    }
}
