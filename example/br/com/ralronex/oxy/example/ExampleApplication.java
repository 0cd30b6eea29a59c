package br.com.ralronex.oxy.example;

import br.com.ralronex.oxy.repository.AppParams;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * A Spring web service that loads the library, as its users do: Spring creates AppParams, and the
 * controller serves the library's request-bound helpers.
 */
@SpringBootApplication(scanBasePackageClasses = {ExampleApplication.class, AppParams.class})
public class ExampleApplication {

    // Starts the service; scanning AppParams's package as well as this one is what puts the
    // library beans into this context.
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
