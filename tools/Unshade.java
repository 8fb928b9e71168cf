import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Rewrites a Kotlin compiler-plugin jar built for kotlin-compiler-embeddable (IntelliJ classes relocated to
 * org.jetbrains.kotlin.com.intellij) so that it links against the plain kotlin-compiler that
 * kotlin-maven-plugin runs. Only CONSTANT_Utf8 entries of class files change; nothing after the constant
 * pool refers to it by byte offset, so the rest of each class file is copied as it is.
 * Usage: java tools/Unshade.java in.jar out.jar
 */
public class Unshade {
  static final String[][] MAP = {
    {"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
    {"org.jetbrains.kotlin.com.intellij.", "com.intellij."},
  };

  public static void main(String[] args) throws IOException {
    int changed = 0;
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(Paths.get(args[0]))));
         ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(Paths.get(args[1]))))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          byte[] fixed = rewrite(data);
          if (fixed != data) changed++;
          data = fixed;
        }
        ZipEntry o = new ZipEntry(e.getName());
        o.setTime(e.getTime());
        out.putNextEntry(o);
        out.write(data);
        out.closeEntry();
      }
    }
    System.out.println("Unshade: rewrote " + changed + " classes into " + args[1]);
  }

  static byte[] rewrite(byte[] cls) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
    ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt());          // magic
    out.writeShort(in.readUnsignedShort()); // minor
    out.writeShort(in.readUnsignedShort()); // major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean any = false;
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: { // Utf8
          String s = in.readUTF(), t = s;
          for (String[] m : MAP) t = t.replace(m[0], m[1]);
          if (!t.equals(s)) any = true;
          out.writeUTF(t);
          break;
        }
        case 3: case 4: out.writeInt(in.readInt()); break;                              // Integer, Float
        case 5: case 6: out.writeLong(in.readLong()); i++; break;                       // Long, Double take two slots
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    if (!any) return cls;
    in.transferTo(out);
    out.flush();
    return buf.toByteArray();
  }
}
