/*
 * Tests Sorter end to end: each case writes an input file into a temporary folder, calls
 * Sorter.main with -Dkey=value arguments as a user would, and compares the output file's text.
 * Failure cases only check that no output file appears, and they expect main to return without
 * throwing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SorterTest {

	/**
	 * The rule makes a fresh folder for each test and deletes it afterwards, so every test can
	 * reuse the names in.txt and out.txt.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// write the input file
	private File input(String input_data) throws IOException {
		File input = folder.newFile("in.txt");
		Files.write(input.toPath(), input_data.getBytes());
		return input;
	}

	// run Sorter as a user does and return the output file
	private File run(File input, String is_reverse) {
		File output = new File(folder.getRoot(), "out.txt");
		// Settings are passed as program arguments, not as JVM system properties, and the comma
		// delimiter matches the input text.
		Sorter.main(new String[] {"-Dinput_data_path=" + input, "-Doutput_data_path=" + output,
				"-Dis_reverse=" + is_reverse, "-Ddelimiter=,"});
		return output;
	}

	@Test
	public void sortsInNormalOrder() throws IOException {
		File output = run(input("5,3,9,1"), "false");
		// Each value is followed by a delimiter, so 5,3,9,1 becomes 1,3,5,9, including the final
		// comma.
		assertEquals("1,3,5,9,", new String(Files.readAllBytes(output.toPath())));
	}

	@Test
	public void sortsInReverseOrder() throws IOException {
		File output = run(input("5,3,9,1"), "true");
		assertEquals("9,5,3,1,", new String(Files.readAllBytes(output.toPath())));
	}

	@Test
	public void trailingNewlineIsIgnored() throws IOException {
		File output = run(input("5,3,9,1\n"), "false");
		assertEquals("1,3,5,9,", new String(Files.readAllBytes(output.toPath())));
	}

	@Test
	public void missingIsReverseSortsInNormalOrder() throws IOException {
		File output = new File(folder.getRoot(), "out.txt");
		// With no is_reverse argument, the expected order is ascending.
		Sorter.main(new String[] {"-Dinput_data_path=" + input("5,3,9,1"), "-Doutput_data_path=" + output,
				"-Ddelimiter=,"});
		assertEquals("1,3,5,9,", new String(Files.readAllBytes(output.toPath())));
	}

	@Test
	public void missingInputWritesNoOutput() {
		// FileNotFoundException is caught and printed by main
		File output = run(new File(folder.getRoot(), "none.txt"), "false");
		assertFalse(output.exists());
	}

	@Test
	public void nonIntegerWritesNoOutput() throws IOException {
		// A single non-integer field must stop the whole write, not just drop x.
		File output = run(input("5,x,1"), "false");
		assertFalse(output.exists());
	}

	@Test
	public void missingSettingsWriteNoOutput() {
		// With an empty argument array, main must simply return; there is no output path to check.
		Sorter.main(new String[0]);
		File output = new File(folder.getRoot(), "out.txt");
		// An output path is given but no input path, so nothing may be written.
		Sorter.main(new String[] {"-Doutput_data_path=" + output, "-Dis_reverse=false", "-Ddelimiter=,"});
		assertFalse(output.exists());
	}
}
