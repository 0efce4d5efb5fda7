import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class Sorter {

	
	// sort integer list in reverse or in normal order
	public static List<Integer> sort(List<Integer> data, boolean reverse) {
		if(reverse) {
			// Sorts the given list in place and returns that same list, so the caller's list is
			// changed too.
			Collections.sort(data, Collections.reverseOrder());
		} else {
			Collections.sort(data);
		}	
		return data;
	}
	
	// parse arguments to java properties
	public static Properties argParser(String[] args) {
		// setup options for Java command line parser
		Options options = new Options();
    	Option propertyOption = Option.builder()
                .longOpt("D")
                .argName("property=value" )
                .hasArgs()
                .valueSeparator()
                .numberOfArgs(2)
                .desc( "use value for given properties" )
                .build();
    	options.addOption(propertyOption);
    	// set up parser
    	CommandLineParser parser = new DefaultParser();
    	CommandLine cmd = null;
		try {
			// parse command line
			cmd = parser.parse(options, args);
			// get a group of options from cmd
			if(cmd.hasOption("D")) {
				// getOptionProperties turns each "-Dkey=value" into one entry; valueSeparator
				// splits on '=', so "-Dis_reverse=true" yields key is_reverse, value true.
				return cmd.getOptionProperties("D");
			} else {
				// Returns null when no -D option is given or parsing fails.
				return null;
			}

		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	// read list of integers from text file
	public static List<Integer> readListFrom(String input_data_path, String delimiter) throws FileNotFoundException {
		Scanner sc = new Scanner(new File(input_data_path));
		sc.useDelimiter(delimiter);
		List<Integer> input_data = new ArrayList<>();
		// spaces and newlines around a value are dropped; parseInt throws NumberFormatException
		// on any token that is not an integer, so one bad value aborts the whole read.
		while(sc.hasNext()) {
			input_data.add(Integer.parseInt(sc.next().trim()));
		}
		sc.close();
		return input_data;
	}
	
	// write list of integers to text file
	public static void writeTo(String output_path, List<Integer> data, String delimiter) throws IOException {
		FileWriter fw = new FileWriter(output_path);
		for(Integer d : data) {
			fw.write(d.toString());
			// The delimiter is also written after the last value, so the output ends with a
			// trailing delimiter.
			fw.write(delimiter);
		}
		// Not reached if a write fails, leaving the writer open.
		fw.close();
	}
	
	public static void main(String[] args) {
		// parse command line
		Properties properties = argParser(args);// "D" signs are automatically removed
		// no -D option given or arguments rejected
		if(properties == null) {
			properties = new Properties();
		}
        // read settings from properties
		String input_data_path = properties.getProperty("input_data_path");
		String output_data_path = properties.getProperty("output_data_path");
		// Only the exact lowercase string "true" selects descending order; a missing is_reverse
		// key sorts in normal order.
		boolean is_reverse = "true".equals(properties.getProperty("is_reverse"));
		String delimiter = properties.getProperty("delimiter");
		// paths and delimiter have no default
		if(input_data_path == null || output_data_path == null || delimiter == null) {
			System.err.println("usage: -Dinput_data_path=<file> -Doutput_data_path=<file> [-Dis_reverse=true] -Ddelimiter=<pattern>");
			return;
		}
		

		// read list of integers
		List<Integer> input_data = null;
		try {
			input_data = readListFrom(input_data_path, delimiter);
			// sort it
			input_data = sort(input_data, is_reverse);
			// write to text file
			writeTo(output_data_path, input_data, delimiter);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	    
	}

	
}
