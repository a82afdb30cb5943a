/*
 * Parses a JSON Pointer string into a linked chain of segments. Each segment holds the full
 * pointer text from that segment on, its unescaped reference token, its array index or -1, and in
 * parent the segment for the rest of the path. parse scans to the next '/' and recurses on the
 * tail, and it hands off to parseEscaped at the first '~' so that "~0" and "~1" decode to '~' and
 * '/'. Every chain ends in the shared ROOT, whose empty pointer stands for the whole document.
 * Equality and hashing use only the pointer text.
 */
package unnamed;

import com.fasterxml.jackson.core.io.NumberInput;

public final class JsonPointer {
  public static final JsonPointer ROOT = new JsonPointer();
  public final String pointer;
  public final JsonPointer parent;
  public final int index;
  public final String referenceToken;

  public JsonPointer(String src, String refToken, JsonPointer p) {
    pointer = src;
    parent = p;
    referenceToken = refToken;
    char firstChar;
    int len;
    int ix;
    // An empty token gets no index, and neither does one longer than ten characters, since it
    // cannot fit in an int.
    if (refToken.isEmpty() || (len = refToken.length()) > 10) {
      ix = -1;
    } else {
      firstChar = refToken.charAt(0);
      // A leading zero, as in "07", rules out an index, and so does any character below '0'.
      if (firstChar <= '0') {
        // only "0" itself is a valid index here
        ix = (len == 1 && firstChar == '0') ? 0 : -1;
      } else if (firstChar <= '9') {
        // [1, 9] -> could be int, maybe (need to check length)
        ix = -1;
        boolean allDigits = true;
        for (int i = 1; i < len; ++i) {
          firstChar = refToken.charAt(i);
          if (firstChar > '9' || firstChar < '0') { // invalid # -> bail
            allDigits = false;
            break;
          }
        }
        // values above Integer.MAX_VALUE are no index
        if (allDigits && (len != 10 || NumberInput.parseLong(refToken) <= Integer.MAX_VALUE)) {
          ix = NumberInput.parseInt(refToken);
        }
      } else {
        ix = -1;
      }
    }
    index = ix;
  }

  /**
   * 构造空json pointer，代表json document的根
   */
  public JsonPointer() {
    parent = null;
    referenceToken = "";
    pointer = "";
    index = -1;
  }

  public static JsonPointer parse(final String pointer) {
    final int end = pointer.length();

    // Starting at 1 skips the pointer's leading '/'. For "/a/b" the token is "a" and the tail "/b"
    // is parsed recursively.
    for (int i = 1; i < end; i++) {
      // 向后游标
      char c = pointer.charAt(i);

      if (c == '/') {
        return new JsonPointer(pointer, pointer.substring(1, i), parse(pointer.substring(i)));
      }

      // A '~' in the last position is not an escape and stays in the token as is.
      if (c == '~' && ++i < end) {
        return parseEscaped(i, pointer);
      }
    }

    // Without a further '/' this is the last segment, so its parent is ROOT.
    return new JsonPointer(pointer, pointer.substring(1), ROOT);
  }

  public static JsonPointer parseEscaped(final int offset, String pointer) {
    char c;
    final int end = pointer.length();
    StringBuilder sb = new StringBuilder(Math.max(16, end));

    // Copies the characters between the leading '/' and the '~' before offset. For "/a~1b" offset
    // is 3, so "a" is copied and the token becomes "a/b".
    if (offset > 2) {
      sb.append(pointer, 1, offset - 1);
    }

    // 当前从offset+1遍历，已经遍历过offset
    int i = offset + 1;

    // 单独处理开头的转义字符
    c = pointer.charAt(offset);
    switch (c) {
      case '0':
        c = '~';
        break;
      case '1':
        c = '/';
        break;
      // An unknown escape keeps both the '~' and the character after it, so "~2" stays "~2".
      default:
        sb.append('~');
        break;
    }

    sb.append(c);

    // 遍历offset+1之后的字符
    for (; i < end; i++) {
      c = pointer.charAt(i);

      // 到下一个'/'后，停止并递归进入下一层
      if (c == '/') {
        // rest js pointers, already unescaped
        return new JsonPointer(pointer, sb.toString(), parse(pointer.substring(i)));
      }

      // 遇到转义字符前直接拼接
      if (c != '~' || i + 1 >= end) {
        // Plain characters, and a '~' in the last position, are copied unchanged.
        sb.append(c);
        continue;
      }

      // 遇到转义字符后，解码
      c = pointer.charAt(++i);
      switch (c) {
        case '0':
          c = '~';
          break;
        case '1':
          c = '/';
          break;
        default:
          sb.append('~');
          break;
      }
      sb.append(c);
    }

    // The end was reached with no further '/', so the decoded token is the final segment.
    return new JsonPointer(pointer, sb.toString(), ROOT);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof JsonPointer)) {
      return false;
    }
    String otherPointer = ((JsonPointer) obj).pointer;
    // Pointers with the same text are equal however their chains were built.
    return pointer.equals(otherPointer);
  }

  @Override
  public int hashCode() {
    return pointer.hashCode();
  }

  @Override
  public String toString() {
    return pointer;
  }
}
