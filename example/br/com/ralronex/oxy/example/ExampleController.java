/*
 * Serves three HTTP endpoints over the library's request-bound helpers, with the AppParams bean
 * that Spring injects through the Lombok constructor. apiUrl hands AppParams to APIDTO, which
 * builds the address. modulo reads the module from the current request, and parametrosAmbiente
 * builds the environment map for an entity. Validation failures and unknown modules are caught by
 * the handler at the end and answered with status 400.
 */
package br.com.ralronex.oxy.example;

import br.com.ralronex.console.dto.EntidadeDTO;
import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.oxy.repository.AppParams;
import br.com.ralronex.oxy.repository.dto.APIDTO;
import br.com.ralronex.oxy.repository.enumerable.ParametrosAmbienteAise;
import br.com.ralronex.oxy.repository.utils.ModuloUtils;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import lombok.AllArgsConstructor;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@AllArgsConstructor
public class ExampleController {

    private final AppParams appParams;

    @PostMapping("/api-url")
    public String apiUrl(@RequestBody APIDTO api) {
        return api.getStringURL(appParams);
    }

    @GetMapping("/modulo")
    public Map<String, Modulo> modulo() {
        // Map.of throws on a null value, so both lookups must return a Modulo here.
        return Map.of("modulo", ModuloUtils.getModulo(), "moduloFromCodigoHeader", ModuloUtils.getModuloFromCodigoHeader());
    }

    @PostMapping("/parametros-ambiente")
    public Map<String, Object> parametrosAmbiente(@RequestBody EntidadeDTO entidade) {
        // With empty filter and param lists, PFiltroRelatorio comes out as the empty string.
        return ParametrosAmbienteAise.toMap(entidade, List.of(), List.of());
    }

    @ExceptionHandler({EloValidationException.class, NoSuchElementException.class})
    public ResponseEntity<String> erro(RuntimeException e) {
        // Only the exception message reaches the client, as the body of a 400 reply.
        return ResponseEntity.badRequest().body(e.getMessage());
    }
}
